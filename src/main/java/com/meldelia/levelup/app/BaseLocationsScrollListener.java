package com.meldelia.levelup.app;

import android.widget.AbsListView;

import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;

/**
 * Asks a places list for more places once it is scrolled to its end.
 */
public class BaseLocationsScrollListener implements AbsListView.OnScrollListener {

    /**
     * The list fragment.
     */
    private final AbstractNearbyLocationsListFragment mListFragment;

    /**
     * @param fragment the list fragment to ask for more places.
     */
    public BaseLocationsScrollListener(final AbstractNearbyLocationsListFragment fragment) {
        mListFragment = fragment;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        // The last row (the loading footer) is in view: the list holds all it was asked for.
        if (0 < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mListFragment.expandLimit(totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Only the position matters.
    }
}
