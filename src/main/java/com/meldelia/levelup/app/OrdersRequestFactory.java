package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds the request for the first page of the user's orders, newest first: GET v15 {@code orders}.
 * Further pages are requested with the URL of the response's {@code Link} header.
 */
public final class OrdersRequestFactory extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public OrdersRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return the request for the first page of orders.
     */
    @NonNull
    public AbstractRequest buildRequest() {
        return new LevelUpRequest(context, HttpMethod.GET, LevelUpRequest.API_VERSION_CODE_V15,
                "orders", null, null, accessTokenRetriever);
    }
}
