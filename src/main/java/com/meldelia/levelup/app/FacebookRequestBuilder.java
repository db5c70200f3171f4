package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds the requests about the current user: read it (GET v14 {@code user}, which also tells
 * whether it is connected to Facebook) and connect it to a Facebook account (POST v14
 * {@code facebook_connection}). It is also a {@link RequestConfig}.
 */
public final class FacebookRequestBuilder extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever, or null for requests without a token.
     */
    public FacebookRequestBuilder(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return GET v14 {@code user}: the current user.
     */
    @NonNull
    public AbstractRequest build() {
        return new LevelUpRequest(context, HttpMethod.GET, LevelUpRequest.API_VERSION_CODE_V14,
                "user", null, null, accessTokenRetriever);
    }

    /**
     * @return the same request as {@link #build()}.
     */
    @NonNull
    public AbstractRequest buildRequest() {
        return build();
    }

    /**
     * @param facebookAccessToken the Facebook access token from the Facebook login.
     * @return POST v14 {@code facebook_connection} with
     *         {@code {"facebook_connection": {"facebook_access_token": <token>}}}.
     */
    @NonNull
    public AbstractRequest buildConnectRequest(@NonNull final String facebookAccessToken) {
        final JsonObject connection = new JsonObject();
        connection.addProperty("facebook_access_token",
                Preconditions.checkNotNull(facebookAccessToken, "facebookAccessToken"));
        final JsonObject root = new JsonObject();
        root.add("facebook_connection", connection);
        return new LevelUpRequest(context, HttpMethod.POST, LevelUpRequest.API_VERSION_CODE_V14,
                "facebook_connection", null, new JsonElementRequestBody(root), accessTokenRetriever);
    }
}
