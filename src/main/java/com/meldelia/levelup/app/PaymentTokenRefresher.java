/*
 * Refreshes the payment token for the code screen through the TokenRefreshTask hooks. isActive
 * reports false once the activity is finishing, and a not-eligible result opens the
 * not-payment-eligible screen. When the request is ready, a worker fragment is attached with the
 * request, a callback tagged by the callback's class and the payment token content URI. The user
 * is then refreshed in navigation mode 3, and permissions are requested.
 */
package com.meldelia.levelup.app;

import android.app.Activity;
import android.net.Uri;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.activity.LevelUpCodeActivity$PaymentTokenRefreshCallback;

public final class PaymentTokenRefresher extends TokenRefreshTask {

    /**
     * Hook back to the activity so we can fire callbacks
     */
    final LevelUpCodeActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     * @param context the context we're using to use operate.
     * @param workerRequestId the worker request ID we use.
     */
    public PaymentTokenRefresher(final LevelUpCodeActivity activity, final Activity context,
            final int workerRequestId) {
        super(context, workerRequestId);
        mActivity = activity;
    }

    @Override
    protected boolean isActive() {
        return !mActivity.isFinishing();
    }

    @Override
    protected void onNotPaymentEligible() {
        LevelUpCodeActivity.startNotPaymentEligibleActivity(mActivity, null);
    }

    @Override
    protected void onRequestReady(final Boolean cancelable, final AbstractRequest request) {
        final String fragmentTag =
                Preconditions.getTag(LevelUpCodeActivity$PaymentTokenRefreshCallback.class);
        final LevelUpCodeActivity$PaymentTokenRefreshCallback callbacks =
                new LevelUpCodeActivity$PaymentTokenRefreshCallback(request,
                        fragmentTag, cancelable);
        final Uri saveUri = PaymentTokenUris.getContentUri(
                mActivity.getApplicationContext());

        LevelUpWorkerFragment.attachAllowingStateLoss(
                Preconditions.checkNotNull(mActivity.getSupportFragmentManager()),
                request, callbacks, saveUri, null, null);

        // Refresh the user when the navigation mode is 3.
        final NavigationDrawerActivity navigationActivity = mActivity;
        // navigationMode is read only once the content view flag is set; otherwise an
        // IllegalStateException stops this method before the user refresh and the permission
        // request.
        if (!navigationActivity.contentViewSet) {
            throw new IllegalStateException(
                    "getNavigationMode() must be called after setContentView().");
        }
        if (3 == navigationActivity.navigationMode) {
            LevelUpCodeActivity.refreshUser(mActivity);
        }

        // Permissions are requested on every ready request, whatever the navigation mode.
        LevelUpCodeActivity.requestPermissions(mActivity);
    }
}
