package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * A {@link CampaignRequestConfig} under the name the claim success screen uses.
 */
public final class CampaignRequestFactory extends CampaignRequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     */
    public CampaignRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }
}
