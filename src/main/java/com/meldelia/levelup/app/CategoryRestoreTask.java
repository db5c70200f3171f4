package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.CategorySelectionListFragment;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;

/**
 * Listener that restores the selected category.
 */
public final class CategoryRestoreTask implements OnBackStackChangedListener {

    /**
     * The host fragment.
     */
    final CategorySelectionListFragment mFragment;

    /**
     * @param fragment
     *      the fragment in which this task is hosted
     */
    public CategoryRestoreTask(final CategorySelectionListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {

        // The options menu is rebuilt on every refresh, even when no position is known.
        mFragment.getSherlockActivity().supportInvalidateOptionsMenu();
        final int lastKnownPosition = mFragment.lastKnownPosition;

        // Integer.MIN_VALUE marks that no position is known.
        if (Integer.MIN_VALUE != lastKnownPosition) {
            // The saved position is replayed through the navigation listener, so a restore takes
            // the same path as a user's pick.
            CategorySelectionListFragment.getNavigationListener(mFragment)
                    .onNavigationItemSelected(lastKnownPosition, 0L);
        }
    }
}
