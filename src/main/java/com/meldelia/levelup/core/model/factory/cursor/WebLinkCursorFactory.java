package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.WebLinkContract;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.WebLink;

/**
 * Reads a {@link WebLink} from a row of the {@code web_links} table.
 */
public final class WebLinkCursorFactory {

    /**
     * @param context the context.
     */
    public WebLinkCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the web link of the current row.
     */
    @NonNull
    public WebLink from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new WebLink(
                CursorUtils.getLong(cursor, WebLinkContract.COLUMN_ID, 0L),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, WebLinkContract.COLUMN_TITLE),
                        WebLinkContract.COLUMN_TITLE),
                CursorUtils.getLong(cursor, WebLinkContract.COLUMN_WEB_LINK_TYPE_ID, 0L),
                CursorUtils.getString(cursor, WebLinkContract.COLUMN_WEB_URL));
    }
}
