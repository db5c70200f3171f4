/*
 * Listens for changes to a support fragment back stack and asks the held list activity to rebuild
 * its options menu each time one happens.
 */
package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.activity.AllLocationsListActivity;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;

public final class InvalidateMenuCallback implements OnBackStackChangedListener {
    /**
     * The activity this is attached to.
     */
    final AllLocationsListActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the {@link com.meldelia.levelup.ui.activity.AllLocationsListActivity}.
     */
    public InvalidateMenuCallback(final AllLocationsListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Invalidating makes the activity recreate its options menu, so the menu matches the
        // fragments now on the back stack.
        mActivity.supportInvalidateOptionsMenu();
    }
}
