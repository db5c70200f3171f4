package com.meldelia.levelup.app.ui.fragment;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.ui.fragment.AbstractLevelUpCodeFragment;
import com.meldelia.levelup.app.ConsumerLevelUpCodeLoaderCallbacks;

/**
 * Show a code based off of local preference.
 */
public class ConsumerLevelUpCodeFragment extends AbstractLevelUpCodeFragment {

    /**
     * Our loader ID.
     */
    private static final int LOADER_ID = IdGenerator.generateId();

    /**
     * Our loader manager callbacks.
     */
    private final ConsumerLevelUpCodeLoaderCallbacks loaderCallbacks =
            new ConsumerLevelUpCodeLoaderCallbacks(this);

    @Override
    public void onResume() {
        super.onResume();

        getLoaderManager().initLoader(LOADER_ID, null, loaderCallbacks);
    }

    /**
     * Set the code to a new value.
     *
     * @param fragment the fragment to set the code on.
     * @param codeColor the code to set.
     */
    public static void setCodeColor(final ConsumerLevelUpCodeFragment fragment,
            final int codeColor) {
        fragment.codeColor = codeColor;
        // The view is refreshed right after codeColor changes, so the shown code matches it.
        fragment.updateSuperViewState();
    }

    /**
     * Update the view state using the superclass implementation.
     */
    private void updateSuperViewState() {
        // Calls super so any subclass override of updateViewState is skipped. The static setCodeColor
        // cannot use super itself.
        super.updateViewState();
    }
}
