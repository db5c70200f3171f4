package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.LevelUpActivity;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.factory.json.InterstitialJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;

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
    public void hideProgress(final LevelUpActivity activity) {
        // Progress stays visible until both this request and the order refresh have reported.
        if (ReceiptActivity.incrementCallbackCount(activity)) {
            super.hideProgress(activity);
        }
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {

        // Throws JSONException if the response body is not a JSON object.
        return new InterstitialJsonFactory().from(new JSONObject(response.data));
    }

    @Override
    protected void onResult(final LevelUpActivity activity, final Parcelable result) {

        // If the receipt fragment is not attached, deliverInterstitial does nothing with this
        // result.
        final Interstitial interstitial = (Interstitial) result;

        ReceiptActivity.deliverInterstitial((ReceiptActivity) activity, interstitial);
    }

    @Override
    protected void showRetryDialog(final LevelUpActivity activity,
            final LevelUpResponse response, final boolean isNetworkFailure) {

        super.showRetryDialog(activity, response, isNetworkFailure);

        // A failed request still reaches the fragment, as a null interstitial.
        ReceiptActivity.deliverInterstitial((ReceiptActivity) activity, null);
    }
    
    @Override
    public boolean shouldRetry(final LevelUpActivity activity,
            final LevelUpResponse response, final boolean isNetworkFailure) {
        // Interstitial requests are never retried.
        return false;
    }

}
