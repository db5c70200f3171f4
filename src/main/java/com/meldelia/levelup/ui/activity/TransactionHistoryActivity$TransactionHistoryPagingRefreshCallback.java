/*
 * Wraps the worker callback of a transaction-history request so the activity can page. Each
 * successful response registers this wrapper as the activity's pagingRefreshCallback, and the list
 * fragment later reads its nextUri to fetch the following page. When the work ends, the list
 * fragment is marked load-complete. It is Parcelable, so the activity can keep it across
 * recreation.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.OrdersList;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import android.support.v4.app.FragmentActivity;

/**
 * Paging wrapper around the transaction history refresh callback.
 */
public final class TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback extends
        PagingLevelUpWorkerWrapperCallback {

    /**
     * {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback>
            CREATOR = createCreator(TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback.class);

    @Override
    public final void onSuccess(final FragmentActivity activity,
            final LevelUpResponse response, final Parcelable parcelable,
            final boolean isResponseFromCache) {

        // The payload is cast to OrdersList, which is what the wrapped refresh callback's
        // parseResponse returns; any other type fails here.
        super.onSuccess(activity, response, (OrdersList) parcelable, isResponseFromCache);

        final TransactionHistoryActivity transactionHistoryActivity =
                (TransactionHistoryActivity) activity;

        // Registering on success points the activity's paging state at the callback that received
        // this page, including one restored from a Parcel.
        transactionHistoryActivity.pagingRefreshCallback = this;
    }

    /**
     * Construct a new instance.
     *
     * @param callback the callback to call.
     */
    public TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback(
            final LevelUpWorkerCallback callback) {
        super(callback);
    }

    /**
     * Construct an instance from a {@link Parcel}.
     *
     * @param in the {@link Parcel} to create from.
     */
    public TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback(final Parcel in) {
        super(in);
    }

    @Override
    public final void onPostExecute(final FragmentActivity activity) {
        super.onPostExecute(activity);

        // The fragment is looked up with its class name as the tag; if none was added under that
        // tag, the lookup gives null and nothing is marked.
        final TransactionHistoryActivity$LevelUpTransactionHistoryFragment fragment =
                (TransactionHistoryActivity$LevelUpTransactionHistoryFragment) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag(
                                TransactionHistoryActivity$LevelUpTransactionHistoryFragment.class
                                        .getName());

        if (fragment != null) {
            fragment.setLoadComplete(true);
        }
    }
}
