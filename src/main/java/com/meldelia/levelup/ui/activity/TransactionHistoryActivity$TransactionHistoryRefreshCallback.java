package com.meldelia.levelup.ui.activity;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meldelia.levelup.app.ContentBatchHelper;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.OrdersList;
import com.meldelia.levelup.core.model.factory.json.OrderJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import android.support.v4.app.FragmentActivity;

/** Callback for the transaction history request. */
public final class TransactionHistoryActivity$TransactionHistoryRefreshCallback extends
        AbstractRetryingRefreshCallback {

    /**
     * {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<TransactionHistoryActivity$TransactionHistoryRefreshCallback>
            CREATOR = createCreator(TransactionHistoryActivity$TransactionHistoryRefreshCallback.class);

    /**
     * Denotes whether to append to the current orders content,
     * or delete/replace prior to insert.
     */
    public final boolean append;

    /**
     * Parsing also writes the orders to the content provider, so the stored orders change as a
     * side effect of parsing.
     */
    @Override
    public final Parcelable parseResponse(final Context context,
            final LevelUpResponse response) throws JSONException {
        return storeOrders(context, response);
    }

    /**
     * Marks that a response has been handled. loadTransactions calls after this build appending
     * callbacks.
     */
    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable result) {
        ((TransactionHistoryActivity) activity).haveRefreshed.set(true);
    }

    /**
     * Create callback from request.
     *
     * @param request the request from which to create the callback.
     * @param workerTag the tag of the worker.
     * @param append whether or not to update history instead of replace.
     */
    public TransactionHistoryActivity$TransactionHistoryRefreshCallback(final AbstractRequest request,
            final String workerTag, final boolean append) {
        super(request, workerTag);

        this.append = append;
    }

    /**
     * Construct an instance from a {@link Parcel}.
     *
     * @param in the {@link Parcel} to create from.
     */
    public TransactionHistoryActivity$TransactionHistoryRefreshCallback(final Parcel in) {
        super(in);

        // Reads must follow writeToParcel's order: superclass fields first, then one byte, where 1
        // means true.
        append = in.readByte() == 1;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        // Written as 1 or 0 and read back by the Parcel constructor.
        out.writeByte((byte) (append ? 1 : 0));
    }

    /**
     * Insert new orders into the content provider to be consumed by interested fragments.
     *
     * @param context from which to insert
     * @param response response from which orders were parsed
     * @return parsed list of orders
     * @throws JSONException on failure to decode JSON.
     */
    private OrdersList storeOrders(final Context context,
                                   final LevelUpResponse response) throws JSONException {

        final String responseBody = response.body;

        // A null or empty body returns an empty list and leaves the stored orders untouched, even
        // when append is false.
        if (!TextUtils.isEmpty(responseBody)) {

            final JSONArray orders = new JSONArray(responseBody);

            final OrdersList ordersList =
                    new OrdersList(new OrderJsonFactory().fromList(orders));

            final ArrayList<ContentProviderOperation> operations =
                    new ArrayList<ContentProviderOperation>();

            final Uri uri = OrdersContentHelper.getContentUri(context);

            // In replace mode the delete is added first, so within this batch it runs before any
            // of the inserts.
            if (!append) {
                operations.add(ContentProviderOperation.newDelete(uri).build());
            }

            // One insert per parsed order, in list order.
            for (final Order order : ordersList) {
                operations.add(ContentProviderOperation.newInsert(uri)
                        .withValues(OrdersContentHelper.toContentValues(
                                Preconditions.checkNotNull(order)))
                        .build());
            }

            // The authority is taken from the same content URI the operations target. checkNotNull
            // throws if that URI has no authority.
            ContentBatchHelper.applyBatch(context,
                    Preconditions.checkNotNull(
                            OrdersContentHelper.getContentUri(context).getAuthority()),
                    operations);

            return ordersList;
        } else {
            return new OrdersList();
        }
    }
}
