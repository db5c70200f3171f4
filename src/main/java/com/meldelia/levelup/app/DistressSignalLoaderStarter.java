package com.meldelia.levelup.app;

import com.meldelia.levelup.app.ui.activity.DistressSignalActivity;

/**
 * Runnable to start the DistressSignalActivity loader.
 */
public final class DistressSignalLoaderStarter implements Runnable {
    /**
     * The owning activity.
     */
    final DistressSignalActivity mActivity;

    /**
     * Constructs a new DistressSignalLoaderStarter that can execute a loader on the specified
     * activity.
     *
     * @param activity the activity to run the loader on.
     */
    public DistressSignalLoaderStarter(final DistressSignalActivity activity) {
        mActivity = activity;
    }

    /**
     * Starts the location loader if the activity has no paging callback, then notifies the
     * activity.
     */
    @Override
    public void run() {
        // The loader manager call is made only when there is no next paging callback.
        // markLocationLoadStarted runs in both cases.
        if (DistressSignalActivity.getNextPagingCallback(mActivity) == null) {
            mActivity.getSupportLoaderManager().restartLoader(DistressSignalActivity.getListLoaderId(), null,
                    DistressSignalActivity.getNearbyCallbacks(mActivity));
        }
        DistressSignalActivity.markLocationLoadStarted(mActivity);
    }
}
