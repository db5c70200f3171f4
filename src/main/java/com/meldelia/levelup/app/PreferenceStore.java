package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Key/value preferences kept in the content provider's {@code preferences} table (columns
 * {@link #COLUMN_KEY} and {@link #COLUMN_VALUE}). Values are stored as strings; readers parse
 * them (see {@link PreferenceLoader}).
 */
public final class PreferenceStore {

    /**
     * The table name.
     */
    public static final String TABLE = "preferences";

    /**
     * The unique key column.
     */
    public static final String COLUMN_KEY = "key";

    /**
     * The string value column.
     */
    public static final String COLUMN_VALUE = "value";

    /**
     * Runs the asynchronous writes one at a time, in the order they were made.
     */
    private static final Executor WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    private PreferenceStore() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the URI of the preferences table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentQueryHelper.getContentUri(context, TABLE);
    }

    /**
     * Reads a value. Does I/O; call it off the main thread.
     *
     * @param context the context.
     * @param key the preference key.
     * @param defaultValue the value to return when the key is not stored.
     * @return the stored value, or {@code defaultValue}.
     */
    @Nullable
    public static String getValue(@NonNull final Context context, @NonNull final String key,
            @Nullable final String defaultValue) {
        final Cursor cursor = context.getContentResolver().query(getContentUri(context),
                new String[] {COLUMN_VALUE}, Preconditions.format("%s = ?", COLUMN_KEY),
                new String[] {key}, null);
        if (null == cursor) {
            return defaultValue;
        }
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return defaultValue;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads a boolean value; an absent value reads as false. Does I/O.
     *
     * @param context the context.
     * @param key the preference key.
     * @return the stored value, false when absent.
     */
    public static boolean getBoolean(@NonNull final Context context, @NonNull final String key) {
        return getBoolean(context, key, false);
    }

    /**
     * Reads a boolean value. Does I/O.
     *
     * @param context the context.
     * @param key the preference key.
     * @param defaultValue the value when the key is not stored.
     * @return the stored value, or {@code defaultValue}.
     */
    public static boolean getBoolean(@NonNull final Context context, @NonNull final String key,
            final boolean defaultValue) {
        final String value = getValue(context, key, null);
        return null == value ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * Stores a value (a null value removes the key). Observers of the preferences table, such as
     * {@link PreferenceLoader}, are notified.
     *
     * @param context the context.
     * @param async true to write on a background thread (for callers on the main thread), false
     *        to write before returning.
     * @param key the preference key.
     * @param value the value.
     */
    public static void putValue(@NonNull final Context context, final boolean async,
            @NonNull final String key, @Nullable final String value) {
        final Context appContext = Preconditions.checkNotNull(context.getApplicationContext());
        final Runnable write = new Runnable() {
            @Override
            public void run() {
                write(appContext, key, value);
            }
        };
        if (async) {
            WRITE_EXECUTOR.execute(write);
        } else {
            write.run();
        }
    }

    /**
     * Writes or deletes one value.
     */
    static void write(@NonNull final Context context, @NonNull final String key,
            @Nullable final String value) {
        final Uri uri = getContentUri(context);
        if (null == value) {
            context.getContentResolver().delete(uri, Preconditions.format("%s = ?", COLUMN_KEY),
                    new String[] {key});
        } else {
            final ContentValues values = new ContentValues(2);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, value);
            ContentProviderUtils.insertOrUpdate(context, uri, values, COLUMN_KEY);
        }
    }
}
