package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractPaymentTokenRefreshCallback;
import android.support.v4.app.FragmentActivity;

/**
 * The callback that refreshes a new payment token.
 */
public final class LevelUpCodeActivity$PaymentTokenRefreshCallback extends AbstractPaymentTokenRefreshCallback {

    /**
     * The {@link Parcelable.Creator} to use for this class.
     */
    public static final Parcelable.Creator<LevelUpCodeActivity$PaymentTokenRefreshCallback> CREATOR = createCreator(LevelUpCodeActivity$PaymentTokenRefreshCallback.class);

    /**
     * Should we block retry?
     */
    private final boolean mBlockRetry;

    /**
     * Success needs no action; the base class handles the refreshed token.
     */
    @Override
    public final void onRefreshSucceeded(final FragmentActivity activity) {
        // Nothing to do on success.
    }

    /**
     * This callback is used to refresh payment tokens. It does nothing on success and optionally retries the request
     * on error.
     *
     * @param request the refresh request.
     * @param fragmentTag the tag of the worker fragment.
     * @param blockRetry does this event disallow retry.
     */
    public LevelUpCodeActivity$PaymentTokenRefreshCallback(final AbstractRequest request, final String fragmentTag, final Boolean blockRetry) {
        super(request, fragmentTag);

        // A null blockRetry means retry is allowed, the same as false.
        if (null == blockRetry) {
            mBlockRetry = false;
        } else {
            mBlockRetry = blockRetry;
        }
    }

    /**
     * Constructs a new payment token refresh callback from a {@link Parcel}.
     *
     * @param in the parcel to read from.
     */
    public LevelUpCodeActivity$PaymentTokenRefreshCallback(final Parcel in) {
        super(in);

        // Must read in the same order writeToParcel writes, after the superclass fields; any byte
        // other than 1 reads as false.
        mBlockRetry = 1 == in.readByte();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);

        // Written after the superclass fields, which the Parcel constructor relies on.
        parcel.writeByte(mBlockRetry ? (byte) 1 : (byte) 0);
    }

    @Override
    public final boolean isRetryable(final FragmentActivity activity, final LevelUpResponse response, final boolean uiTriggeredRequest) {
        // The decision depends only on the flag; the response and the trigger source are ignored.
        return !mBlockRetry;
    }

    @Override
    protected final void onError(final FragmentActivity activity, final LevelUpResponse response, final boolean uiTriggeredRequest) {

        // hasErrors guards get(0). Only a not-found status that carries errors sends the user to
        // the not-eligible screen, with the first error.
        if (ResponseStatus.ERROR_NOT_FOUND == response.status && response.hasErrors()) {
            // The cast requires this callback to be used from a LevelUpCodeActivity.
            LevelUpCodeActivity.startNotPaymentEligibleActivity((LevelUpCodeActivity) activity, response.errors.get(0));
        } else {
            super.onError(activity, response, uiTriggeredRequest);
        }
    }
}
