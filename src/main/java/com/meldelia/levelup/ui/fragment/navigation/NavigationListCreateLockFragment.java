/*
 * Shows a button whose label offers to enable or disable a PIN lock, and opens the create-lock
 * screen when tapped. The content starts hidden when the view is created. Once the activity
 * exists, a loader is started with CreateLockLoaderCallbacks. The static bindLockState, given the
 * current lock string, sets the label, attaches the click handler and reveals the content.
 * bindLockState needs the fragment's view to exist.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.CreateLockLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Handles showing a create/release lock button.
 */
public class NavigationListCreateLockFragment extends AbstractContentFragment
        implements View.OnClickListener {

    /**
     * Loader ID.
     */
    public static final int loaderId = IdGenerator.generateId();

    /**
     * @param fragment the fragment to bind
     * @param lock the current lock value; empty if no lock is set
     */
    public static void bindLockState(final NavigationListCreateLockFragment fragment,
            final String lock) {
        // An empty string means no lock is set, so the label offers to enable one; a null lock
        // throws here.
        fragment.setLockLabel(!lock.isEmpty());
        // The click handler is attached only here, after the lock state is known.
        fragment.getView().findViewById(LevelUpViewIds.levelup_fragment_content)
                .setOnClickListener(fragment);
        fragment.setContentShown(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_navigation_create_lock, container,
                false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle icicle) {
        super.onViewCreated(view, icicle);
        // The content stays hidden until bindLockState shows it.
        setContentShown(false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader keeps an existing loader with this ID instead of restarting it.
        getLoaderManager().initLoader(loaderId, null,
                new CreateLockLoaderCallbacks(this));
    }

    @Override
    public void onClick(final View view) {
        // Both label states open the same create-lock activity.
        startActivity(IntentFactory
                .createIntent(getActivity(),
                        StringResources.levelup_activity_create_lock));
    }

    /**
     * @param isLockSet {@code true} if a lock is set; will present a suitable
     *            label to either enable or disable a lock.
     */
    public void setLockLabel(final boolean isLockSet) {
        final String text =
                getString(isLockSet
                        ? StringResources.levelup_navigation_label_pin_lock_disable
                        : StringResources.levelup_navigation_label_pin_lock_enable);
        ((TextView) getView().findViewById(
                LevelUpViewIds.levelup_fragment_content)).setText(text);
    }
}
