package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;

import java.util.List;

/**
 * Task to cache values from a Location Response to the Content Provider.
 */
public final class LocationListRefreshTask implements Runnable {
    /**
     * The objects we're caching.
     */
    final List<Location> locations;

    /**
     * Context we can use for database interaction.
     */
    final Context context;

    /**
     * Uri for the database.
     */
    final Uri uri;

    /**
     * Callback to call on completion.
     */
    final LocationListRefreshCallback callback;

    /**
     * Create a new {@link LocationListRefreshTask}.
     *
     * @param cl the listener to call back when the data is cached.
     * @param locations the {@link List} of {@link Location}s to be cached.
     * @param context for database connections, etc
     * @param uri the {@link Uri} of the data set we wish to save to.
     */
    public LocationListRefreshTask(final LocationListRefreshCallback cl,
            final List<Location> locations,
            final Context context,
            final Uri uri) {
        this.callback = cl;
        this.locations = locations;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Null entries are skipped. Each row is written with the callback's date, the same value
        // later passed to deleteStale.
        for (final Location location : locations) {
            if (location != null) {
                final ContentValues values = LocationContentHelper.toContentValues(location,
                        LocationListRefreshCallback.getDate(callback));
                ContentProviderUtils.insertOrUpdate(context,
                        uri,
                        values,
                        "id");
            }
        }

        // Deletion runs only after every location has been written, and only when the callback has
        // a date. With a null date, earlier rows are kept.
        if (LocationListRefreshCallback.getDate(callback) != null) {
            LocationContentHelper.deleteStale(context, uri, LocationListRefreshCallback.getDate(callback));
        }
    }
}
