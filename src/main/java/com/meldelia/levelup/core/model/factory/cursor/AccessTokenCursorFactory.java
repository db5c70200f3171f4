package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.AccessToken;

/**
 * Reads an {@link AccessToken} from a row of the {@code access_token} table.
 */
public final class AccessTokenCursorFactory {

    /**
     * @param context the context (kept for symmetry with the other cursor factories).
     */
    public AccessTokenCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the token of the current row.
     */
    @NonNull
    public AccessToken from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new AccessToken(
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, AccessTokenUri.COLUMN_ACCESS_TOKEN),
                        AccessTokenUri.COLUMN_ACCESS_TOKEN),
                CursorUtils.getLong(cursor, AccessTokenUri.COLUMN_MERCHANT_ID),
                CursorUtils.getLong(cursor, AccessTokenUri.COLUMN_USER_ID));
    }
}
