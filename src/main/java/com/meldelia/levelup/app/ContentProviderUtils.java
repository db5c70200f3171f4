package com.meldelia.levelup.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Writes rows of the content provider keyed on one column.
 */
public final class ContentProviderUtils {

    private ContentProviderUtils() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Updates the rows whose {@code keyColumn} equals the value's key, or inserts the values when
     * no row has that key (or the values hold no key).
     *
     * @param context the context.
     * @param uri the table URI.
     * @param values the values to write; must hold {@code keyColumn} to update.
     * @param keyColumn the column that identifies a row, e.g. {@code "id"}.
     */
    public static void insertOrUpdate(@NonNull final Context context, @NonNull final Uri uri,
            @NonNull final ContentValues values, @NonNull final String keyColumn) {
        final ContentResolver resolver = context.getContentResolver();
        final String key = values.getAsString(keyColumn);

        if (null != key) {
            final int updated = resolver.update(uri, values,
                    Preconditions.format("%s = ?", keyColumn), new String[] {key});
            if (updated > 0) {
                return;
            }
        }
        resolver.insert(uri, values);
    }
}
