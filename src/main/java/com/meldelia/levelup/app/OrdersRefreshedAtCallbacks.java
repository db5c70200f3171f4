package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity$RefreshRecentOrdersCallback;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.text.ParseException;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Call back, used to check when the last time that orders were refreshed
 */
public final class OrdersRefreshedAtCallbacks implements LoaderCallbacks {
    /**
     * The owning activity.
     */
    final LevelUpCodeActivity mActivity;

    /**
     * Constructs a new OrdersRefreshedAtCallbacks.
     *
     * @param activity the activity that this belongs to.
     */
    public OrdersRefreshedAtCallbacks(final LevelUpCodeActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns a loader for the timestamp/null object.
     *
     * @param id the ID whose loader is to be created.
     * @param args any arguments supplied by the caller.
     * @return a new Loader instance that is ready to start loading.
     */
    @Override
    public Loader<String> onCreateLoader(final int id, final Bundle args) {
        // Only the loader whose ID equals getOrdersRefreshedAtLoaderId() is served; any other ID throws
        // AssertionError.
        if (LevelUpCodeActivity.getOrdersRefreshedAtLoaderId() != id) {
            throw new AssertionError();
        }

        return new PreferenceLoader<String>(
                "com.meldelia.levelup.app.storage.preference.string_orders_refreshed_at", //$NON-NLS-1$
                String.class, mActivity);
    }

    /**
     * Handles the completing a loader.
     *
     * @param loader the loader that has finished.
     * @param data the orders refresh timestamp. May be null.
     */
    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        final String ordersRefreshedAt = (String) data;
        if (!mActivity.isFinishing()) {
            if (LevelUpCodeActivity.getOrdersRefreshedAtLoaderId() != loader.getId()) {
                throw new AssertionError();
            }

            if (null != ordersRefreshedAt) {
                try {
                    // The stored string must match DateFormatter's default format; otherwise the
                    // ParseException below is taken.
                    final long refreshedAtInMs = DateFormatter.parse(ordersRefreshedAt,
                            DateFormatter.getFormat()).getTime();

                    // The absolute difference treats a future timestamp like a past one. With a
                    // one-hour interval, two hours ago and two hours ahead both trigger.
                    if (Math.abs(System.currentTimeMillis() - refreshedAtInMs) >=
                            LevelUpCodeActivity.getRefreshIntervalMillis()) {
                        refreshRecentOrders();
                    }
                } catch (final ParseException e) {
                    // Unparseable timestamp: leave the orders as they are.
                }
            } else {
                // A missing timestamp counts as never refreshed and triggers at once.
                refreshRecentOrders();
            }
        }
    }

    /**
     * Requests the user's recent orders; {@link LevelUpCodeActivity$RefreshRecentOrdersCallback}
     * stores them.
     */
    private void refreshRecentOrders() {
        LevelUpWorkerFragment.attachAllowingStateLoss(mActivity.getSupportFragmentManager(),
                new OrdersRequestFactory(mActivity.getApplicationContext(),
                        new AccessTokenCacheRetriever()).buildRequest(),
                new LevelUpCodeActivity$RefreshRecentOrdersCallback());
    }

    /**
     * Handles resetting a loader.
     *
     * @param loader the loader that is resetting.
     */
    @Override
    public void onLoaderReset(final Loader loader) {
        // Resets follow the same ID rule as creation.
        if (LevelUpCodeActivity.getOrdersRefreshedAtLoaderId() != loader.getId()) {
            throw new AssertionError();
        }
    }
}
