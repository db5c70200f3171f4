package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ScanContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Scan;

/**
 * Reads a {@link Scan} from a row of the {@code scans} table.
 */
public final class ScanCursorFactory {

    /**
     * @param context the context.
     */
    public ScanCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the scan of the current row.
     */
    @NonNull
    public Scan from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new Scan(Preconditions.checkNotNull(
                CursorUtils.getString(cursor, ScanContentHelper.COLUMN_DATA),
                ScanContentHelper.COLUMN_DATA));
    }
}
