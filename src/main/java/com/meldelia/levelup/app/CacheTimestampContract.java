package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.Date;

/**
 * The {@code cache_timestamps} table: when a cached query (content URI, selection and arguments)
 * was last refreshed from the web service. One row per query, keyed on {@link #COLUMN_CONTENT_ID}.
 */
public final class CacheTimestampContract {

    /**
     * The table name.
     */
    public static final String TABLE = "cache_timestamps";

    /**
     * The unique id of the cached query.
     */
    public static final String COLUMN_CONTENT_ID = "content_id";

    /**
     * The refresh time, in milliseconds since the epoch.
     */
    public static final String COLUMN_TIMESTAMP = "timestamp";

    private CacheTimestampContract() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the URI of the table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentQueryHelper.getContentUri(context, TABLE);
    }

    /**
     * @param contentUri the URI of the cached data.
     * @param selection the selection of the cached data, may be null.
     * @param selectionArgs the arguments of the selection, may be null.
     * @return the id of the cached query.
     */
    @NonNull
    public static String getContentId(@NonNull final Uri contentUri,
            @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return contentUri.toString() + '|' + (null == selection ? "" : selection) + '|'
                + (null == selectionArgs ? "" : Arrays.toString(selectionArgs));
    }

    /**
     * @param contentUri the URI of the cached data.
     * @param selection the selection of the cached data, may be null.
     * @param selectionArgs the arguments of the selection, may be null.
     * @param date the refresh time.
     * @return the values of the query's row.
     */
    @NonNull
    public static ContentValues createValues(@NonNull final Uri contentUri,
            @Nullable final String selection, @Nullable final String[] selectionArgs,
            @NonNull final Date date) {
        final ContentValues values = new ContentValues(2);
        values.put(COLUMN_CONTENT_ID, getContentId(contentUri, selection, selectionArgs));
        values.put(COLUMN_TIMESTAMP, Long.valueOf(date.getTime()));
        return values;
    }
}
