package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ui.callback.DistressLocationListRefreshCallback;
import com.meldelia.levelup.core.model.Location;

import java.util.Iterator;
import java.util.List;

/**
 * Updates the locations we have in our local cache.
 */
public final class LocationCacheWriter implements Runnable {

    /**
     * The callback for the location list refresh.
     */
    @NonNull
    final DistressLocationListRefreshCallback callback;

    /**
     * The locations we'll add to the cache.
     */
    @NonNull
    final List locations;

    /**
     * The application context.
     */
    @NonNull
    final Context context;

    /**
     * The uri for the content provider.
     */
    @NonNull
    final Uri uri;

    /**
     * Construct the persistence runnable for putting locations into
     * the database.
     * 
     * @param callback the callback for the location list refresh.
     * @param locations The list of locations to store.
     * @param context the application context.
     * @param uri the content provider uri.
     */
    public LocationCacheWriter(@NonNull final DistressLocationListRefreshCallback callback,
            @NonNull final List locations, @NonNull final Context context,
            @NonNull final Uri uri) {
        super();
        this.callback = callback;
        this.locations = locations;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Performs the cache write for us.
     */
    @Override
    public void run() {
        // Entries are written one at a time, each through its own insertOrUpdate call matched on
        // the "id" column. An exception from one write ends the loop, and earlier entries stay
        // written.
        final Iterator iterator = locations.iterator();
        Location location = null;
        while (iterator.hasNext()) {
            location = (Location) iterator.next();
            // Null entries in the list are skipped instead of stopping the whole write.
            if (null != location) {
                final ContentValues values = LocationContentHelper.toContentValues(location);
                ContentProviderUtils.insertOrUpdate(context,
                        uri, values, "id");
            }
        }
    }
}
