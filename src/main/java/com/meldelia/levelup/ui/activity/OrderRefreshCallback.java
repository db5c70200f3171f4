package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.factory.json.OrderJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;

/**
 * Default callback for the "Order Refresh" call.
 */

public final class OrderRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * The default {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<OrderRefreshCallback> CREATOR = createCreator(OrderRefreshCallback.class);

    /**
     * Creates an instance from a parcel.
     * 
     * @param source the parcel.
     */
    public OrderRefreshCallback(final Parcel source) {
        super(source);
    }

    /**
     * Initializes a new {@link OrderRefreshCallback} instance.
     * 
     * @param iRequest the request for this callback.
     * @param iTag the tag for the worker fragment.
     */
    public OrderRefreshCallback(final AbstractRequest iRequest, final String iTag) {
        super(iRequest, iTag);
    }

    @Override
    public void onPostExecute(final FragmentActivity iActivity) {
        // Shares the counter with the interstitial callback, so whichever of the two finishes
        // first leaves progress showing.
        if (ReceiptActivity.incrementCallbackCount(iActivity)) {
            super.onPostExecute(iActivity);
        }
    }

    @Override
    protected Parcelable parseResponse(final Context iContext, final LevelUpResponse iResponse)
            throws JSONException {

        // Parsing comes before the upsert, so a body that is not a JSON object throws
        // JSONException and nothing is written locally.
        Order order = new OrderJsonFactory().from(new JSONObject(iResponse.body));

        // Store the order locally, keyed by its uuid.
        ContentProviderUtils.insertOrUpdate(iContext, OrdersContentHelper.getContentUri(iContext),
                OrdersContentHelper.toContentValues(order), OrdersContentHelper.COLUMN_UUID);

        return order;
    }
}
