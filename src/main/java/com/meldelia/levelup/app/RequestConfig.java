package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * What a LevelUp API request needs besides its path: the context, the retriever of the access token
 * and the API base URL. The subclasses differ only in name (each screen names its own).
 * <p>
 * The {@code m}-prefixed fields, {@link #tokenRetriever} and {@link #accessToken} hold the same
 * values as {@link #context} and {@link #accessTokenRetriever}; callers use both spellings.
 */
public class RequestConfig {

    /**
     * The context requests are built with.
     */
    @NonNull
    public final Context context;

    /**
     * Reads the access token when a request is sent; null for requests without a token.
     */
    @Nullable
    public final AccessTokenCacheRetriever accessTokenRetriever;

    /**
     * The API base URL, {@code levelup_api_scheme://levelup_api_authority}.
     */
    @NonNull
    public final String baseUrl;

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever, or null for requests without a token.
     */
    public RequestConfig(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        this.context = Preconditions.checkNotNull(context, "context");
        this.accessTokenRetriever = accessTokenRetriever;
        baseUrl = LevelUpRequest.getBaseUrl(context);
    }

    /**
     * A configuration that sends the stored access token.
     *
     * @param context the context.
     */
    public RequestConfig(@NonNull final Context context) {
        this(context, new AccessTokenCacheRetriever());
    }

    /**
     * @param context the context.
     * @return a configuration that sends the stored access token.
     */
    @NonNull
    public static RequestConfig from(@NonNull final Context context) {
        return new RequestConfig(context);
    }
}
