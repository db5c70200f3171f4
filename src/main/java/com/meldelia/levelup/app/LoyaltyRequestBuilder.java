package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds the request for the user's loyalty at a merchant: GET v14
 * {@code loyalties/merchants/<merchant id>}.
 */
public class LoyaltyRequestBuilder extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public LoyaltyRequestBuilder(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param merchantId the merchant id.
     * @return the loyalty request.
     */
    @NonNull
    public AbstractRequest build(final long merchantId) {
        return new LevelUpRequest(context, HttpMethod.GET, LevelUpRequest.API_VERSION_CODE_V14,
                Preconditions.format("loyalties/merchants/%d", Long.valueOf(merchantId)), null,
                null, accessTokenRetriever);
    }

    /**
     * @param merchantId the merchant id.
     * @return the same request as {@link #build(long)}.
     */
    @NonNull
    public AbstractRequest buildRequest(final long merchantId) {
        return build(merchantId);
    }
}
