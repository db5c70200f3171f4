package com.meldelia.levelup.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;

import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;

/**
 * An {@link AbsListView.OnScrollListener} that listens to Location list scroll
 * events.
 */
public final class LocationsScrollListener extends BaseLocationsScrollListener {

    /**
     * Last valid search query.
     */
    private String mLastSearchQuery;

    /**
     * The host Fragment.
     */
    final LevelUpAllLocationsListFragment mFragment;

    /**
     * End of the visible range at the last scroll event.
     */
    private int mLastScrollEnd = 0;

    /**
     * @param fragment
     *            the fragment in which this listener will live
     */
    public LocationsScrollListener(final LevelUpAllLocationsListFragment fragment) {
        super(fragment);
        mFragment = fragment;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {

        // The base class handles the scroll first; this class only adds analytics on top.
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        /*
         * Send an analytics event when the list is scrolled while a new search
         * query is shown.
         */

        final int scrollRange = firstVisibleItem + visibleItemCount;

        // An empty or null query means no search is shown, and nothing is tracked.
        final boolean hasQuery = !TextUtils.isEmpty(LevelUpAllLocationsListFragment
                .getSearchQuery(mFragment));

        if (hasQuery) {
            // A scroll counts only if the end of the visible range moved. For example, first item
            // 3 with 7 visible gives 10, and a repeated callback that also gives 10 is not
            // counted.
            final boolean scrolled = scrollRange != mLastScrollEnd;
            // The end is recorded only while a query is present, so range changes under an empty
            // query are not remembered.
            mLastScrollEnd = scrollRange;

            // Each distinct query is tracked once. mLastSearchQuery starts null, so a new query is
            // reported on its first real scroll and a repeat of the same query is not.
            if (scrolled
                    && LevelUpAllLocationsListFragment.getSearchQuery(mFragment) != null
                    && !LevelUpAllLocationsListFragment.getSearchQuery(mFragment)
                            .equals(mLastSearchQuery)) {
                final Context context = Preconditions.checkNotNull(mFragment.getActivity());
                AnalyticsTracker.trackEvent(context,
                        Preconditions.checkNotNull(context
                                .getString(R.string.levelup_analytics_category_ui_action)),
                        Preconditions.checkNotNull(context
                                .getString(R.string.levelup_analytics_action_locations_search_performed)),
                        LevelUpAllLocationsListFragment.getSearchQuery(mFragment), null);

                // Remembered only after the event is sent, so the next scroll with the same query
                // is skipped.
                mLastSearchQuery = LevelUpAllLocationsListFragment.getSearchQuery(mFragment);
            }
        }
    }
}
