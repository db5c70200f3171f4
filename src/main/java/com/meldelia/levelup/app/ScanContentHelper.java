package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The {@code scans} table: codes waiting to be claimed, from the camera scanner (the scanned
 * code) and from campaign deep links (the link). The claim screen claims the newest one (see
 * {@link ScanLoader}).
 */
public final class ScanContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "scans";

    /**
     * The scanned code or deep link column.
     */
    public static final String COLUMN_DATA = "data";

    private ScanContentHelper() {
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
     * @param data the scanned code or deep link.
     * @return the values of the scan's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final String data) {
        final ContentValues values = new ContentValues(1);
        values.put(COLUMN_DATA, Preconditions.checkNotNull(data, "data"));
        return values;
    }
}
