package com.meldelia.levelup.core.model.factory.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Reads typed, possibly absent values from the current row of a {@link Cursor}.
 */
public final class CursorUtils {

    private CursorUtils() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @param column the column name.
     * @return the column's value, or null when the value is null or the column is absent.
     */
    @Nullable
    public static String getString(@NonNull final Cursor cursor, @NonNull final String column) {
        final int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getString(index);
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @param column the column name.
     * @return the column's value, or null when the value is null or the column is absent.
     */
    @Nullable
    public static Long getLong(@NonNull final Cursor cursor, @NonNull final String column) {
        final int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(index));
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @param column the column name.
     * @param defaultValue the value for a null or absent column.
     * @return the column's value.
     */
    public static long getLong(@NonNull final Cursor cursor, @NonNull final String column,
            final long defaultValue) {
        final Long value = getLong(cursor, column);
        return null == value ? defaultValue : value.longValue();
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @param column the column name.
     * @param defaultValue the value for a null or absent column.
     * @return the column's value.
     */
    public static int getInt(@NonNull final Cursor cursor, @NonNull final String column,
            final int defaultValue) {
        final int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return defaultValue;
        }
        return cursor.getInt(index);
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @param column the column name.
     * @param defaultValue the value for a null or absent column.
     * @return the column's value.
     */
    public static double getDouble(@NonNull final Cursor cursor, @NonNull final String column,
            final double defaultValue) {
        final int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return defaultValue;
        }
        return cursor.getDouble(index);
    }

    /**
     * @param cursor a cursor positioned on a row.
     * @param column the column name of a 0/1 flag.
     * @return true if the column holds a non-zero value.
     */
    public static boolean getBoolean(@NonNull final Cursor cursor, @NonNull final String column) {
        return 0 != getInt(cursor, column, 0);
    }

    /**
     * Moves a cursor that is not on a row (e.g. fresh from a query) to its first row.
     *
     * @param cursor the cursor.
     * @return true if the cursor is on a row.
     */
    public static boolean ensurePosition(@NonNull final Cursor cursor) {
        if (cursor.isBeforeFirst() || cursor.isAfterLast()) {
            return cursor.moveToFirst();
        }
        return true;
    }
}
