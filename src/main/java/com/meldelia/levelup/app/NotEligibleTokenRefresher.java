package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.activity.NotPaymentEligibleActivity;
import com.meldelia.levelup.ui.activity.NotPaymentEligibleActivity.PaymentTokenRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Payment-token refresh for the not-eligible screen. Once the user becomes eligible, the screen
 * closes with RESULT_OK.
 */
public final class NotEligibleTokenRefresher extends TokenRefreshTask {

    /**
     * Hook back to the activity.
     */
    final NotPaymentEligibleActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     * @param context the context we're using to use operate.
     * @param workerRequestId the worker request ID we use.
     */
    public NotEligibleTokenRefresher(final NotPaymentEligibleActivity activity,
            final Context context, final int workerRequestId) {
        super(context, workerRequestId);
        mActivity = activity;
    }

    @Override
    protected boolean isActive() {
        return !mActivity.isFinishing();
    }

    @Override
    protected void onPaymentEligible() {

        // We're ready to go. Set result OK and finish.
        mActivity.setResult(Activity.RESULT_OK);
        // setResult must come before finish, or the caller does not receive RESULT_OK.
        mActivity.finish();
    }

    @Override
    protected void onRequestReady(final Boolean cancelable, final AbstractRequest request) {
        // Unlike the code screen's refresher, no cancelable flag is passed to this callback.
        final PaymentTokenRefreshCallback paymentTokenRefreshCallbacks =
                new PaymentTokenRefreshCallback(request,
                        Preconditions.getTag(PaymentTokenRefreshCallback.class));

        final Uri readUri = PaymentTokenUris.getContentUri(
                mActivity.getApplicationContext());

        // The worker fragment gets the request, the callback and the payment token content URI.
        // The last two arguments are null.
        LevelUpWorkerFragment.attachAllowingStateLoss(
                Preconditions.checkNotNull(mActivity.getSupportFragmentManager()), request,
                paymentTokenRefreshCallbacks, readUri, null, null);
    }
}
