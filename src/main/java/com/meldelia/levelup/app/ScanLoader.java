/*
 * Queries the scans table ordered by _ID descending and reads the cursor into a Scan with a
 * ScanCursorFactory; the same table URI given to the superclass ties the loader to that table.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Scan;
import com.meldelia.levelup.core.model.factory.cursor.ScanCursorFactory;

/**
 * Loads the newest code waiting to be claimed (scanned or deep-linked), or null when there is
 * none.
 */
public final class ScanLoader extends ContentObservingLoader<Scan> {

    /**
     * @param context the context.
     */
    public ScanLoader(@NonNull final Context context) {
        super(context, ScanContentHelper.getContentUri(context));
    }

    @Override
    @Nullable
    protected Scan load() {
        // Descending _ID puts the row with the highest id first; the null projection and selection
        // ask for every column of every row.
        return query(ScanContentHelper.getContentUri(getContext()), null, null,
                Preconditions.format("%s DESC", BaseColumns._ID),
                new CursorReader<Scan>() {
                    @Override
                    public Scan read(@NonNull final Cursor cursor) {
                        return new ScanCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
