/*
 * Turns an action bar navigation selection into a category selection on the host
 * CategorySelectionListFragment, using the category id that the fragment's adapter holds at the
 * chosen position.
 */
package com.meldelia.levelup.app;

import com.actionbarsherlock.app.ActionBar;
import com.meldelia.levelup.ui.fragment.CategorySelectionListFragment;

public final class CategoryNavigationListener implements ActionBar.OnNavigationListener {

    /**
     * The parent fragment for this list.
     */
    final CategorySelectionListFragment mFragment;

    /**
     * @param fragment
     *            the fragment in which this list exists
     */
    public CategoryNavigationListener(final CategorySelectionListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final boolean onNavigationItemSelected(final int itemPosition, final long itemId) {
        // The adapter must already be set, and each of its items is an Integer category id or
        // null.
        final Integer categoryId = (Integer) Preconditions.checkNotNull(
                CategorySelectionListFragment.getCategoryAdapter(mFragment))
                .getItem(itemPosition);

        // A null item selects category -1 at the same position, so position 0 holding null gives
        // selectCategory(-1, 0). The fragment's boolean is returned as the handled result.
        return null == categoryId ? mFragment.selectCategory(-1, itemPosition) : mFragment.selectCategory(
                categoryId.intValue(), itemPosition
        );
    }
}
