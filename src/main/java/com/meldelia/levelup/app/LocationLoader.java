/*
 * Loads the one cached location whose id is given at construction; the result is null until a row
 * with that id is cached. The constructor hands the table URI to the superclass and keeps the id,
 * and load() matches that id in the table and turns the cursor into a Location through a
 * CursorReader.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;

/**
 * Loads a cached {@link Location} by id, or null until it is cached.
 */
public final class LocationLoader extends ContentObservingLoader<Location> {

    /**
     * The location id.
     */
    private final long mLocationId;

    /**
     * @param context the context.
     * @param locationId the location id.
     */
    public LocationLoader(@NonNull final Context context, final long locationId) {
        super(context, LocationContentHelper.getContentUri(context));
        mLocationId = locationId;
    }

    @Override
    @Nullable
    protected Location load() {
        // The id is passed as a bound string argument, 42 becoming "42", and no sort order is
        // given since at most the one id is matched.
        return query(LocationContentHelper.getContentUri(getContext()),
                Preconditions.format("%s = ?", LocationContentHelper.COLUMN_ID),
                new String[] {Long.toString(mLocationId)}, null,
                new CursorReader<Location>() {
                    @Override
                    public Location read(@NonNull final Cursor cursor) {
                        // from turns the matched row into a Location.
                        return new LocationCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
