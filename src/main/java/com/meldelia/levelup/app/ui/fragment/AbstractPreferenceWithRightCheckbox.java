package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.meldelia.levelup.app.CheckboxPreferenceLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.LevelUpViewIds;
import android.support.v4.app.LoaderManager;

/**
 * Subclass this fragment if you would like to show a list item with left-aligned text and a
 * checkbox on the right.
 * <p/>
 * Clicking on this fragment automatically toggles the checkbox and saves the value to the
 * preferences.
 */
public abstract class AbstractPreferenceWithRightCheckbox extends SherlockFragment implements
        View.OnClickListener, Checkable {

    /**
     * CheckBox reference.
     */
    private CheckBox checkBox;

    /**
     * Return the title text of this preference.
     */
    protected abstract CharSequence getTitle();

    /**
     * Return the summary text of this preference.
     */
    protected abstract CharSequence getSummary();

    /**
     * Return the key of the preferences key this fragment operates on.
     */
    public abstract String getPreferenceKey();

    /**
     * Implement this method to return the default preference value.
     */
    public abstract boolean getDefaultChecked();

    /**
     * Loader identifier.
     */
    private static final int LOADER_ID = IdGenerator.generateId();

    /**
     * The loader callbacks.
     */
    private final CheckboxPreferenceLoaderCallbacks loaderCallbacks =
            new CheckboxPreferenceLoaderCallbacks(this);

    /**
     * Save the checked state of this preference fragment.
     *
     * @param fragment the fragment to save the checked state for.
     * @param checked the checked state.
     */
    public static void applyChecked(final AbstractPreferenceWithRightCheckbox fragment,
            final boolean checked) {
        // Only stores the value. The checkbox is updated separately, through setChecked.
        fragment.savePreference(checked);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView =
                inflater.inflate(LayoutIds.preference_with_right_checkbox, container, false);

        checkBox = (CheckBox) ViewFinder.findRequiredView(rootView, LevelUpViewIds.check_box);

        // The whole row is the click target, so tapping anywhere toggles the box.
        rootView.setOnClickListener(this);

        final TextView titleTextView =
                (TextView) rootView.findViewById(android.R.id.title);
        titleTextView.setText(getTitle());

        final TextView summaryTextView =
                (TextView) rootView.findViewById(android.R.id.summary);
        summaryTextView.setText(getSummary());

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /*
         * Start the loader.
         */
        final LoaderManager loaderManager = getLoaderManager();
        loaderManager.initLoader(LOADER_ID, null, loaderCallbacks);
    }

    @Override
    public void setChecked(final boolean checked) {
        // checkBox is set only in onCreateView. These Checkable methods throw NullPointerException
        // if called before the view exists.
        checkBox.setChecked(checked);

    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void onClick(final View v) {
        toggle(); /* Update our state before saving it */
        // The value is stored as the string "true" or "false" under getPreferenceKey(), not as a
        // boolean.
        savePreference(isChecked());
    }

    /**
     * Save a preference value to the shared preferences.
     *
     * @param newValue the new value for the identified preference key.
     */
    private void savePreference(final boolean newValue) {

        // Needs an attached activity. getActivity() is null once the fragment is detached.
        PreferenceStore.putValue(
                Preconditions.checkNotNull(getActivity()), true, getPreferenceKey(),
                Boolean.toString(newValue));
    }
}
