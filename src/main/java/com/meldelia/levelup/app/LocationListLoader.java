/*
 * Loads every cached location as one list for picking a favourite location, sorted
 * case-insensitively by merchant name and then by location name. The constructor hands the table
 * URI to the superclass, and load() queries that URI and turns the cursor into locations through a
 * CursorReader.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;

import java.util.List;

/**
 * Loads all cached {@link Location}s, ordered by merchant name and location name (for picking a
 * favourite location).
 */
public final class LocationListLoader extends ContentObservingLoader<List<Location>> {

    /**
     * @param context the context.
     */
    public LocationListLoader(@NonNull final Context context) {
        super(context, LocationContentHelper.getContentUri(context));
    }

    @Override
    @Nullable
    protected List<Location> load() {
        // Null selection and arguments match every row; COLLATE NOCASE sorts "apple" before
        // "Banana" instead of putting all uppercase names first.
        return queryAll(LocationContentHelper.getContentUri(getContext()), null, null,
                Preconditions.format("%s COLLATE NOCASE ASC, %s COLLATE NOCASE ASC",
                        LocationContentHelper.COLUMN_MERCHANT_NAME,
                        LocationContentHelper.COLUMN_NAME),
                new CursorReader<List<Location>>() {
                    @Override
                    public List<Location> read(@NonNull final Cursor cursor) {
                        // Each read makes a new factory from the loader's context, and fromList
                        // builds one Location for each cursor row.
                        return new LocationCursorFactory(getContext()).fromList(cursor);
                    }
                });
    }
}
