package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.activity.AbstractLocationListActivity;
import com.meldelia.levelup.ui.activity.LocationsListActivity;

/**
 * A {@link Runnable} that starts the nearby locations loader if no paging callback is set.
 */
public final class LoadLocationsRunnable implements Runnable {
    /**
     * Hook back to the activity to query for the next paging callback.
     */
    final LocationsListActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     */
    public LoadLocationsRunnable(final LocationsListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        // While a paging callback is set, loading is left to paging. Otherwise the nearby loader
        // is restarted, which discards any earlier load.
        if (null == LocationsListActivity.getNextPagingCallback(mActivity)) {
            mActivity.getSupportLoaderManager().restartLoader(
                    AbstractLocationListActivity.sListLoaderId, null,
                    mActivity.mNearbyCallbacks);
        }
    }
}
