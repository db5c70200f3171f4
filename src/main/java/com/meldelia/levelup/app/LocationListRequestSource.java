package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Makes the location list requests: GET v14 {@code locations} with the query of a
 * {@link RequestParameterProvider} for the first page (sorted by distance from the device position
 * when there is one), and the {@code Link} next-page URL for the following pages.
 */
public class LocationListRequestSource extends RequestSource {

    /**
     * The context.
     */
    @NonNull
    private final Context mContext;

    /**
     * Reads the access token; null sends none.
     */
    @Nullable
    private final AccessTokenCacheRetriever mAccessTokenRetriever;

    /**
     * Supplies the query.
     */
    @NonNull
    private final RequestParameterProvider mParameters;

    /**
     * Supplies the base URL.
     */
    @NonNull
    private final RequestConfig mConfig;

    /**
     * The device position, or null.
     */
    @Nullable
    private final Location mLocation;

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     * @param parameters the query supplier.
     * @param config the configuration (base URL).
     * @param location the device position, or null for all places in name order.
     */
    public LocationListRequestSource(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever,
            @NonNull final RequestParameterProvider parameters, @NonNull final RequestConfig config,
            @Nullable final Location location) {
        super();
        mContext = Preconditions.checkNotNull(context, "context");
        mAccessTokenRetriever = accessTokenRetriever;
        mParameters = Preconditions.checkNotNull(parameters, "parameters");
        mConfig = Preconditions.checkNotNull(config, "config");
        mLocation = location;
    }

    @Override
    @NonNull
    public AbstractRequest newRequest(@Nullable final Uri nextPage) {
        if (null != nextPage) {
            return new LevelUpRequest(mContext, HttpMethod.GET, nextPage, mAccessTokenRetriever);
        }
        return new LevelUpRequest(mConfig.baseUrl, HttpMethod.GET,
                LevelUpRequest.API_VERSION_CODE_V14, "locations",
                mParameters.getQueryParameters(mLocation), null, mAccessTokenRetriever);
    }
}
