package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * A {@link RequestConfig} under the name this screen uses.
 */
public final class LevelUpRequestConfig extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever, or null for requests without a token.
     */
    public LevelUpRequestConfig(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }
}
