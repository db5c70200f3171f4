/*
 * Handles the response to an order's interstitial request for the receipt screen. The body is
 * parsed into an Interstitial and handed to the ReceiptActivity's receipt fragment. On error, null
 * is handed over instead, so the fragment is still told that no interstitial is available.
 * Post-execute handling is gated by the activity's callback counter, which the order refresh
 * callback shares, and every failure is reported as not retryable.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.factory.json.InterstitialJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;

/**
 * Default callback for the "Interstitial Refresh" call.
 */

public final class InterstitialRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * The default {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<InterstitialRefreshCallback> CREATOR =
            createCreator(InterstitialRefreshCallback.class);

    /**
     * Creates an instance from a parcel.
     * 
     * @param source the parcel.
     */
    public InterstitialRefreshCallback(final Parcel source) {
        super(source);
    }

    /**
     * Initializes a new {@link InterstitialRefreshCallback} instance.
     * 
     * @param request the request for this callback.
     * @param tag the tag for the worker fragment.
     */
    public InterstitialRefreshCallback(final AbstractRequest request,
            final String tag) {
        super(request, tag);
    }

    @Override
    public void onPostExecute(final FragmentActivity activity) {
        // The superclass post-execute step runs only once the activity's counter reaches two.
        // Whichever of the order and interstitial callbacks finishes first therefore skips it.
        if (ReceiptActivity.incrementCallbackCount(activity)) {
            super.onPostExecute(activity);
        }
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {

        return new InterstitialJsonFactory().from(new JSONObject(response.body));
    }

    @Override
    protected void onResult(final FragmentActivity activity, final Parcelable result) {

        // Both casts assume this callback is only attached from a ReceiptActivity and only
        // receives an Interstitial; anything else throws ClassCastException.
        final Interstitial interstitial = (Interstitial) result;

        ReceiptActivity.deliverInterstitial((ReceiptActivity) activity, interstitial);
    }

    @Override
    protected void onError(final FragmentActivity activity,
            final LevelUpResponse response, final boolean isNetworkFailure) {

        super.onError(activity, response, isNetworkFailure);

        // This runs after the superclass error handling, so the fragment is still told, with null,
        // that no interstitial is available.
        ReceiptActivity.deliverInterstitial((ReceiptActivity) activity, null);
    }
    
    @Override
    public boolean isRetryable(final FragmentActivity activity,
            final LevelUpResponse response, final boolean isNetworkFailure) {
        return false;
    }

}
