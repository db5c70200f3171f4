package com.meldelia.levelup.app;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity$RefreshRecentOrdersCallback;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.OrdersList;

import java.util.ArrayList;

/**
 * Runnable used to replace the stored recent orders.
 */
public final class RecentOrdersSyncRunnable implements Runnable {
    /**
     * The callback.
     */
    final LevelUpCodeActivity$RefreshRecentOrdersCallback mCallback;

    /**
     * The {@link Context}.
     */
    final Context mContext;

    /**
     * The {@link android.content.ContentProvider} URI to interact with.
     */
    final Uri mOrdersContentProviderUri;

    /**
     * The list of recent orders.
     */
    final OrdersList mOrders;

    /**
     * Constructs a new {@link RecentOrdersSyncRunnable}.
     *
     * @param callback the {@link com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity$RefreshRecentOrdersCallback} that processes the
     *        request.
     * @param aContentProviderUri the {@link Uri} of the content provider to receive the order list.
     * @param aContext the {@link Context} to use.
     * @param aRecentOrders the {@link OrdersList} to copy into the orders URI.
     */
    public RecentOrdersSyncRunnable(
            final LevelUpCodeActivity$RefreshRecentOrdersCallback callback,
            final Uri aContentProviderUri,
            final Context aContext,
            final OrdersList aRecentOrders) {
        mCallback = callback;
        mOrdersContentProviderUri = aContentProviderUri;
        mContext = aContext;
        mOrders = aRecentOrders;
    }

    @Override
    public void run() {
        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        // Clear stored orders and re-sync.
        batch.add(ContentProviderOperation.newDelete(mOrdersContentProviderUri).build());
        // The delete is applied on its own before any insert, so stored orders are cleared even
        // when mOrders is empty. The URI must have an authority.
        ContentBatchHelper.applyBatch(mContext, Preconditions.checkNotNull(mOrdersContentProviderUri
                .getAuthority()), batch);

        // Now process order result data.
        for (final Order order : mOrders) {
            // A null entry is rejected here, after the delete has already run, which leaves only
            // the orders written so far.
            final Order validatedOrder = Preconditions.checkNotNull(order);

            // Each order is written separately, with uuid passed as the key column.
            ContentProviderUtils.insertOrUpdate(mContext, mOrdersContentProviderUri,
                    OrdersContentHelper.toContentValues(validatedOrder), "uuid"); //$NON-NLS-1$
        }
    }
}
