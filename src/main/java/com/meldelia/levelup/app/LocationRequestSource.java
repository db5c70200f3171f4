package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The {@link LocationListRequestSource} of the nearby places list.
 */
public final class LocationRequestSource extends LocationListRequestSource {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     * @param parameters the query supplier.
     * @param settings the configuration.
     * @param location the device position, or null.
     */
    public LocationRequestSource(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever,
            @NonNull final ConnectionConfig parameters, @NonNull final LocationSettings settings,
            @Nullable final Location location) {
        super(context, accessTokenRetriever, parameters, settings, location);
    }
}
