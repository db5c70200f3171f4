package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The {@link LocationListRequestSource} of the registration's favourite place step.
 */
public final class LocationsRequestBuilder extends LocationListRequestSource {

    /**
     * @param context the context.
     * @param accessTokenRetriever the token retriever.
     * @param parameters the query supplier.
     * @param deviceInfo the configuration.
     * @param location the device position, or null for all places.
     */
    public LocationsRequestBuilder(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever,
            @NonNull final ResponseHandler parameters, @NonNull final DeviceInfo deviceInfo,
            @Nullable final Location location) {
        super(context, accessTokenRetriever, parameters, deviceInfo, location);
    }

    /**
     * @return the request for the first page.
     */
    @NonNull
    public AbstractRequest build() {
        return newRequest(null);
    }
}
