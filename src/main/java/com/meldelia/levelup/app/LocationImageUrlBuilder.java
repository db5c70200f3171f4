package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request for a place's image, GET v14 {@code locations/<id>/image?density=<name>}; its
 * URL is handed to the image loaders. No access token is sent.
 */
public final class LocationImageUrlBuilder {

    /**
     * @param context the context (kept for symmetry with the other builders).
     */
    public LocationImageUrlBuilder(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param context the context.
     * @param locationId the place id.
     * @return the image request.
     */
    @NonNull
    public static AbstractRequest build(@NonNull final Context context, final long locationId) {
        final Map<String, String> query = new HashMap<String, String>();
        query.put("density", getDensityName(context));
        return new LevelUpRequest(context, HttpMethod.GET, LevelUpRequest.API_VERSION_CODE_V14,
                Preconditions.format("locations/%d/image", Long.valueOf(locationId)), query, null);
    }

    /**
     * @param context the context.
     * @param locationId the place id.
     * @return the same request as {@link #build(Context, long)}.
     */
    @NonNull
    public static AbstractRequest buildRequest(@NonNull final Context context, final long locationId) {
        return build(context, locationId);
    }

    /**
     * @param context the context.
     * @param locationId the place id.
     * @return the same request as {@link #build(Context, long)}.
     */
    @NonNull
    public AbstractRequest newRequest(@NonNull final Context context, final long locationId) {
        return build(context, locationId);
    }

    /**
     * @param context the context.
     * @return the screen density bucket name: ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi.
     */
    @NonNull
    public static String getDensityName(@NonNull final Context context) {
        final int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
