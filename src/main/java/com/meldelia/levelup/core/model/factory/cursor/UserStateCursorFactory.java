package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.UserStateContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.UserState;

/**
 * Reads a {@link UserState} from a row of the {@code user_state} table.
 */
public final class UserStateCursorFactory {

    /**
     * @param context the context.
     */
    public UserStateCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the user state of the current row.
     */
    @NonNull
    public UserState from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new UserState(
                CursorUtils.getLong(cursor, UserStateContentHelper.COLUMN_CAMPAIGN_ID, 0L),
                CursorUtils.getInt(cursor, UserStateContentHelper.COLUMN_VISITS_COUNT, 0));
    }
}
