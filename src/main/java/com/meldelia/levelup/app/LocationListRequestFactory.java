package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The {@link LocationListRequestSource} of the profile's favourite place screen.
 */
public final class LocationListRequestFactory extends LocationListRequestSource {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     * @param parameters the query supplier.
     * @param provider the configuration.
     * @param location the device position, or null for all places.
     */
    public LocationListRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever,
            @NonNull final RequestDelegate parameters, @NonNull final LocationProvider provider,
            @Nullable final Location location) {
        super(context, accessTokenRetriever, parameters, provider, location);
    }

    /**
     * @return the request for the first page.
     */
    @NonNull
    public AbstractRequest buildRequest() {
        return newRequest(null);
    }
}
