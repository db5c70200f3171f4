package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads {@link Location}s from rows of the {@code locations} table.
 */
public final class LocationCursorFactory {

    /**
     * @param context the context.
     */
    public LocationCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the location of the current row.
     */
    @NonNull
    public Location from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new Location(
                LocationContentHelper.parseCategoryIds(
                        CursorUtils.getString(cursor, LocationContentHelper.COLUMN_CATEGORIES)),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_EXTENDED_ADDRESS),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_HOURS),
                CursorUtils.getLong(cursor, LocationContentHelper.COLUMN_ID, 0L),
                CursorUtils.getDouble(cursor, LocationContentHelper.COLUMN_LATITUDE, 0d),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_LOCALITY),
                CursorUtils.getDouble(cursor, LocationContentHelper.COLUMN_LONGITUDE, 0d),
                CursorUtils.getLong(cursor, LocationContentHelper.COLUMN_MERCHANT_ID, 0L),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, LocationContentHelper.COLUMN_MERCHANT_NAME),
                        LocationContentHelper.COLUMN_MERCHANT_NAME),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_NAME),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_PHONE),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_POSTAL_CODE),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_REGION),
                CursorUtils.getString(cursor, LocationContentHelper.COLUMN_STREET_ADDRESS));
    }

    /**
     * @param cursor a cursor on the table; read from its first row to its last.
     * @return the locations of all rows.
     */
    @NonNull
    public List<Location> fromList(@NonNull final Cursor cursor) {
        final List<Location> locations = new ArrayList<Location>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                locations.add(from(cursor));
            } while (cursor.moveToNext());
        }
        return locations;
    }
}
