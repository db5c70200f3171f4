package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.CreditCardContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.CreditCard;

/**
 * Reads a {@link CreditCard} from a row of the {@code credit_cards} table.
 */
public final class CreditCardCursorFactory {

    /**
     * @param context the context.
     */
    public CreditCardCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the card of the current row.
     */
    @NonNull
    public CreditCard from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new CreditCard(
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, CreditCardContentHelper.COLUMN_DESCRIPTION),
                        CreditCardContentHelper.COLUMN_DESCRIPTION),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor,
                                CreditCardContentHelper.COLUMN_EXPIRATION_MONTH),
                        CreditCardContentHelper.COLUMN_EXPIRATION_MONTH),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor,
                                CreditCardContentHelper.COLUMN_EXPIRATION_YEAR),
                        CreditCardContentHelper.COLUMN_EXPIRATION_YEAR),
                CursorUtils.getLong(cursor, CreditCardContentHelper.COLUMN_ID, 0L),
                CursorUtils.getBoolean(cursor, CreditCardContentHelper.COLUMN_PROMOTED),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, CreditCardContentHelper.COLUMN_TYPE),
                        CreditCardContentHelper.COLUMN_TYPE));
    }
}
