package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.NotEligibleTokenRefresher;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractPaymentTokenRefreshCallback;
import com.meldelia.levelup.ui.fragment.NotPaymentEligibleFragment;

/**
 * Tells a user who can not pay why (extra {@link NotPaymentEligibleFragment#EXTRA_PARCELABLE_ERROR},
 * may be absent) and offers to add a card. Each time the screen resumes it checks again; once the
 * user may pay it finishes with {@link Activity#RESULT_OK}.
 */
public final class NotPaymentEligibleActivity extends NavigationDrawerActivity {

    /**
     * The ID of the payment eligibility loader.
     */
    private static final int sPaymentTokenLoaderId = IdGenerator.generateId();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_not_payment_eligible);
        setTitle(StringResources.levelup_title_not_payment_eligible);

        if (null == savedInstanceState) {
            final Error reason =
                    getIntent().getParcelableExtra(NotPaymentEligibleFragment.EXTRA_PARCELABLE_ERROR);
            getSupportFragmentManager().beginTransaction().add(
                    LevelUpViewIds.levelup_activity_content,
                    NotPaymentEligibleFragment.newInstance(reason),
                    NotPaymentEligibleFragment.class.getName()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on every resume, so a card added meanwhile is noticed.
        getSupportLoaderManager().restartLoader(sPaymentTokenLoaderId, null,
                new NotEligibleTokenRefresher(this, this, sPaymentTokenLoaderId));
    }

    /**
     * Refreshes the payment token from the not-eligible screen: once a token comes the user may
     * pay, and the screen finishes with {@link Activity#RESULT_OK}.
     */
    public static final class PaymentTokenRefreshCallback extends
            AbstractPaymentTokenRefreshCallback {

        /**
         * The {@link Parcelable.Creator} to use for this class.
         */
        public static final Parcelable.Creator<PaymentTokenRefreshCallback> CREATOR =
                createCreator(PaymentTokenRefreshCallback.class);

        /**
         * @param request the payment token request.
         * @param fragmentTag the tag of the worker fragment.
         */
        public PaymentTokenRefreshCallback(@NonNull final AbstractRequest request,
                @NonNull final String fragmentTag) {
            super(request, fragmentTag);
        }

        /**
         * @param in the parcel to read from.
         */
        public PaymentTokenRefreshCallback(@NonNull final Parcel in) {
            super(in);
        }

        @Override
        protected void onRefreshSucceeded(@NonNull final FragmentActivity activity) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        @Override
        protected void onError(@NonNull final FragmentActivity activity,
                @NonNull final LevelUpResponse response, final boolean cached) {
            // Not eligible is what this screen already shows.
            if (ResponseStatus.ERROR_NOT_FOUND != response.status) {
                super.onError(activity, response, cached);
            }
        }
    }
}
