package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.LoyaltyContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;

/**
 * Reads a {@link Loyalty} from a row of the {@code loyalty} table.
 */
public final class LoyaltyCursorFactory {

    /**
     * @param context the context.
     */
    public LoyaltyCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the loyalty of the current row.
     */
    @NonNull
    public Loyalty from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new Loyalty(
                CursorUtils.getLong(cursor, LoyaltyContentHelper.COLUMN_MERCHANT_ID, 0L),
                money(cursor, LoyaltyContentHelper.COLUMN_POTENTIAL_CREDIT_AMOUNT),
                CursorUtils.getInt(cursor, LoyaltyContentHelper.COLUMN_PROGRESS_PERCENT, 0),
                money(cursor, LoyaltyContentHelper.COLUMN_SAVINGS_AMOUNT),
                money(cursor, LoyaltyContentHelper.COLUMN_SPEND_REMAINING_AMOUNT),
                money(cursor, LoyaltyContentHelper.COLUMN_SPEND_REQUIREMENT_AMOUNT),
                money(cursor, LoyaltyContentHelper.COLUMN_WILL_EARN_AMOUNT));
    }

    /**
     * @return the amount in cents of the column as a {@link MonetaryValue}.
     */
    @NonNull
    private static MonetaryValue money(@NonNull final Cursor cursor, @NonNull final String column) {
        return new MonetaryValue(CursorUtils.getLong(cursor, column, 0L));
    }
}
