package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.CampaignV15ContentHelper;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.CampaignV15;

/**
 * Reads a {@link CampaignV15} from a row of the {@code campaigns_v15} table.
 */
public final class CampaignV15CursorFactory {

    /**
     * @param context the context.
     */
    public CampaignV15CursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the campaign of the current row.
     */
    @NonNull
    public CampaignV15 from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new CampaignV15(
                CursorUtils.getLong(cursor, CampaignV15ContentHelper.COLUMN_ID, 0L),
                CursorUtils.getString(cursor, CampaignV15ContentHelper.COLUMN_NAME),
                new MonetaryValue(CursorUtils.getLong(cursor,
                        CampaignV15ContentHelper.COLUMN_VALUE_AMOUNT, 0L)),
                CursorUtils.getInt(cursor, CampaignV15ContentHelper.COLUMN_VISITS_REQUIRED, 0));
    }
}
