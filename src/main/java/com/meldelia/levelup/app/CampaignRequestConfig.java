package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * A {@link RequestConfig} that also builds the request for a (v14) campaign.
 */
public class CampaignRequestConfig extends RequestConfig {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever; the campaign's share URLs are the user's.
     */
    public CampaignRequestConfig(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param campaignId the campaign id.
     * @return GET v14 {@code campaigns/<id>}.
     */
    @NonNull
    public AbstractRequest getCampaignRequest(final long campaignId) {
        return new LevelUpRequest(context, HttpMethod.GET, LevelUpRequest.API_VERSION_CODE_V14,
                Preconditions.format("campaigns/%d", Long.valueOf(campaignId)), null, null,
                accessTokenRetriever);
    }
}
