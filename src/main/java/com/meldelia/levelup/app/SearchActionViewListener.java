/*
 * Slides the host all-locations list when the search action view expands or collapses. This
 * happens only where DeviceCapabilities reports that sliding is supported; elsewhere both events
 * do nothing.
 */
package com.meldelia.levelup.app;

import com.actionbarsherlock.view.CollapsibleActionView;
import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;

public final class SearchActionViewListener implements CollapsibleActionView {

    /**
     * The host fragment.
     */
    final LevelUpAllLocationsListFragment mFragment;

    /**
     * Create a new SearchActionViewListener.
     *
     * @param fragment
     *            the host fragment
     */
    public SearchActionViewListener(final LevelUpAllLocationsListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onActionViewCollapsed() {
        if (DeviceCapabilities.isSlidingSupported()) {
            // Collapsing passes true and expanding passes false to slideListView, so the two calls
            // mirror each other.
            LevelUpAllLocationsListFragment.slideListView(mFragment, true);
        }
    }

    @Override
    public final void onActionViewExpanded() {
        if (DeviceCapabilities.isSlidingSupported()) {
            LevelUpAllLocationsListFragment.slideListView(mFragment, false);
        }
    }
}
