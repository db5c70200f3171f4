package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.ContentBatchHelper;
import com.meldelia.levelup.app.PaymentTokenUris;
import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.factory.json.PaymentTokenJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Refreshes the user's payment token: the parsed token replaces the cached one (the code screen
 * draws it from the cache), and a failure offers a retry like every
 * {@link AbstractRetryingRefreshCallback}. A user who cannot pay gets a 404 whose first error code
 * is {@code NO_CREDIT_CARD} or {@code DELINQUENT_BUNDLE}; subclasses route that in
 * {@link #onError(FragmentActivity, LevelUpResponse, boolean)}.
 */
public abstract class AbstractPaymentTokenRefreshCallback extends
        AbstractRetryingRefreshCallback<PaymentToken> {

    /**
     * @param request the payment token request, kept for a retry.
     * @param tag the tag of the worker fragment.
     */
    public AbstractPaymentTokenRefreshCallback(@NonNull final AbstractRequest request,
            @NonNull final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public AbstractPaymentTokenRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    /**
     * Parses the token and stores it as the only cached payment token.
     */
    @Override
    protected final PaymentToken parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        final PaymentToken token = new PaymentTokenJsonFactory().from(new JSONObject(response.body));

        final Uri uri = PaymentTokenUris.getContentUri(context);
        final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>(2);
        // One batch, so readers never see the table without a token.
        ops.add(ContentProviderOperation.newDelete(uri).build());
        ops.add(ContentProviderOperation.newInsert(uri)
                .withValues(PaymentTokenUris.toContentValues(token)).build());
        ContentBatchHelper.applyBatch(context, uri.getAuthority(), ops);

        return token;
    }

    @Override
    protected final void onResult(@NonNull final FragmentActivity activity,
            @Nullable final PaymentToken result) {
        onRefreshSucceeded(activity);
    }

    /**
     * The new payment token is in the cache.
     *
     * @param activity the activity the response is delivered to.
     */
    protected abstract void onRefreshSucceeded(@NonNull FragmentActivity activity);
}
