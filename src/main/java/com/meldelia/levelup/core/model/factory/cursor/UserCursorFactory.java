package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.User;

/**
 * Reads a {@link User} from a row of the {@code users} table.
 */
public final class UserCursorFactory {

    /**
     * @param context the context.
     */
    public UserCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the user of the current row.
     */
    @NonNull
    public User from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new User(
                CursorUtils.getString(cursor, UserContentHelper.COLUMN_BORN_AT),
                CursorUtils.getBoolean(cursor, UserContentHelper.COLUMN_CONNECTED_TO_FACEBOOK),
                CursorUtils.getBoolean(cursor, UserContentHelper.COLUMN_DEBIT_CARD_ONLY),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, UserContentHelper.COLUMN_EMAIL),
                        UserContentHelper.COLUMN_EMAIL),
                CursorUtils.getLong(cursor, UserContentHelper.COLUMN_FAVORITE_LOCATION_ID),
                CursorUtils.getString(cursor, UserContentHelper.COLUMN_FIRST_NAME),
                CursorUtils.getString(cursor, UserContentHelper.COLUMN_GENDER),
                new MonetaryValue(CursorUtils.getLong(cursor,
                        UserContentHelper.COLUMN_GLOBAL_CREDIT_AMOUNT, 0L)),
                CursorUtils.getLong(cursor, UserContentHelper.COLUMN_ID, 0L),
                CursorUtils.getString(cursor, UserContentHelper.COLUMN_LAST_NAME),
                CursorUtils.getInt(cursor, UserContentHelper.COLUMN_MERCHANTS_VISITED_COUNT, 0),
                CursorUtils.getInt(cursor, UserContentHelper.COLUMN_ORDERS_COUNT, 0),
                new MonetaryValue(CursorUtils.getLong(cursor,
                        UserContentHelper.COLUMN_TOTAL_SAVINGS_AMOUNT, 0L)));
    }
}
