package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * A {@link LoyaltyRequestBuilder} under the name the navigation drawer uses.
 */
public final class LoyaltyRequestFactory extends LoyaltyRequestBuilder {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public LoyaltyRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param merchantId the merchant id.
     * @return the loyalty request for the merchant.
     */
    @NonNull
    public AbstractRequest forMerchant(final long merchantId) {
        return build(merchantId);
    }
}
