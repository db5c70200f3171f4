package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader callbacks that check whether the user may pay (GET v15 {@code payment_eligibility}) and
 * then hand a payment token request (GET v15 {@code payment_token}) to the screen, which runs it
 * in a worker fragment. A user who may not pay gets {@link #onNotPaymentEligible()} instead.
 * When the check itself fails (no network, say) the token request is still handed over, so its
 * callback reports the failure.
 */
public abstract class TokenRefreshTask implements LoaderCallbacks<TokenRefreshTask.Eligibility> {

    /**
     * The application context.
     */
    @NonNull
    private final Context context;

    /**
     * The ID of the loader these callbacks serve.
     */
    private final int workerRequestId;

    /**
     * @param context the context.
     * @param workerRequestId the ID of the loader these callbacks serve.
     */
    public TokenRefreshTask(@NonNull final Context context, final int workerRequestId) {
        this.context = Preconditions.checkNotNull(context.getApplicationContext());
        this.workerRequestId = workerRequestId;
    }

    /**
     * @return true while the screen still wants the result.
     */
    protected abstract boolean isActive();

    /**
     * The user may pay. Called before {@link #onRequestReady(Boolean, AbstractRequest)}.
     */
    protected void onPaymentEligible() {
        // Nothing by default.
    }

    /**
     * The user may not pay (no card, or a declined payment is owed).
     */
    protected void onNotPaymentEligible() {
        // Nothing by default.
    }

    /**
     * The payment token request is ready to run.
     *
     * @param cancelable true if a payment token is cached already, so a failed refresh need not
     *        be retried.
     * @param request the payment token request.
     */
    protected abstract void onRequestReady(Boolean cancelable, AbstractRequest request);

    @Override
    public Loader<Eligibility> onCreateLoader(final int id, final Bundle args) {
        if (workerRequestId != id) {
            throw new AssertionError();
        }

        return new EligibilityLoader(context);
    }

    @Override
    public void onLoadFinished(final Loader<Eligibility> loader, final Eligibility data) {
        if (workerRequestId != loader.getId()) {
            throw new AssertionError();
        }

        if (null == data || !isActive()) {
            return;
        }

        if (Boolean.FALSE.equals(data.eligible)) {
            onNotPaymentEligible();
            return;
        }

        if (Boolean.TRUE.equals(data.eligible)) {
            onPaymentEligible();
        }

        // onPaymentEligible may have closed the screen.
        if (isActive()) {
            onRequestReady(Boolean.valueOf(data.tokenCached),
                    new LevelUpRequest(context, HttpMethod.GET,
                            LevelUpRequest.API_VERSION_CODE_V15, "payment_token", null, null,
                            new AccessTokenCacheRetriever()));
        }
    }

    @Override
    public void onLoaderReset(final Loader<Eligibility> loader) {
        // Nothing to release.
    }

    /**
     * Whether the user may pay, and whether a payment token is cached.
     */
    public static final class Eligibility {

        /**
         * Whether the user may pay, or null if the check failed.
         */
        @Nullable
        final Boolean eligible;

        /**
         * Whether a payment token is cached.
         */
        final boolean tokenCached;

        /**
         * @param eligible whether the user may pay, or null if the check failed.
         * @param tokenCached whether a payment token is cached.
         */
        Eligibility(@Nullable final Boolean eligible, final boolean tokenCached) {
            this.eligible = eligible;
            this.tokenCached = tokenCached;
        }
    }

    /**
     * Loads the {@link Eligibility} on a background thread, once per start.
     */
    static final class EligibilityLoader extends AsyncTaskLoader<Eligibility> {

        /**
         * The result, once loaded.
         */
        @Nullable
        private Eligibility result;

        /**
         * @param context the context.
         */
        EligibilityLoader(@NonNull final Context context) {
            super(context);
        }

        @Override
        public Eligibility loadInBackground() {
            final Context appContext = getContext();

            boolean tokenCached = false;
            final Cursor cursor = appContext.getContentResolver().query(
                    PaymentTokenUris.getContentUri(appContext), null, null, null, null);
            if (null != cursor) {
                try {
                    tokenCached = cursor.getCount() > 0;
                } finally {
                    cursor.close();
                }
            }

            final LevelUpResponse response = ApiClient.getInstance(appContext).send(
                    new LevelUpRequest(appContext, HttpMethod.GET,
                            LevelUpRequest.API_VERSION_CODE_V15, "payment_eligibility", null,
                            null, new AccessTokenCacheRetriever()));

            Boolean eligible = null;
            if (ResponseStatus.OK == response.status) {
                try {
                    eligible = Boolean.valueOf(new JSONObject(response.body).getBoolean("eligible"));
                } catch (final JSONException e) {
                    // Unreadable: the check failed.
                }
            }

            return new Eligibility(eligible, tokenCached);
        }

        @Override
        public void deliverResult(final Eligibility data) {
            result = data;
            if (isStarted()) {
                super.deliverResult(data);
            }
        }

        @Override
        protected void onStartLoading() {
            if (null != result) {
                deliverResult(result);
            } else {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            cancelLoad();
        }

        @Override
        protected void onReset() {
            super.onReset();
            onStopLoading();
            result = null;
        }
    }
}
