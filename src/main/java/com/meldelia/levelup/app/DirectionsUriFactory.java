package com.meldelia.levelup.app;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

/**
 * Makes the URI that asks a maps app for directions to a place.
 */
public final class DirectionsUriFactory {

    private DirectionsUriFactory() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param latitude the destination's latitude.
     * @param longitude the destination's longitude.
     * @param label the destination's name or address, or null.
     * @return the directions URI, e.g. {@code http://maps.google.com/maps?daddr=42.357600,-71.059000 (1 Washington St)}.
     */
    @NonNull
    public static Uri create(final double latitude, final double longitude,
            @Nullable final String label) {
        final StringBuilder destination = new StringBuilder(String.format(Locale.US, "%f,%f",
                Double.valueOf(latitude), Double.valueOf(longitude)));
        if (null != label) {
            destination.append(" (").append(label).append(')');
        }
        return Uri.parse("http://maps.google.com/maps").buildUpon()
                .appendQueryParameter("daddr", destination.toString()).build();
    }
}
