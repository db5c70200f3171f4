package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.CampaignContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Campaign;

/**
 * Reads a {@link Campaign} from a row of the {@code campaigns} table.
 */
public final class CampaignCursorFactory {

    /**
     * @param context the context.
     */
    public CampaignCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the campaign of the current row.
     */
    @NonNull
    public Campaign from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new Campaign(
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_CONFIRMATION_HTML),
                CursorUtils.getLong(cursor, CampaignContentHelper.COLUMN_ID, 0L),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_MESSAGE_FOR_EMAIL_BODY),
                CursorUtils.getString(cursor,
                        CampaignContentHelper.COLUMN_MESSAGE_FOR_EMAIL_SUBJECT),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_MESSAGE_FOR_FACEBOOK),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_MESSAGE_FOR_TWITTER),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_OFFER_HTML),
                CursorUtils.getBoolean(cursor, CampaignContentHelper.COLUMN_SHAREABLE),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_SHARE_URL_EMAIL),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_SHARE_URL_FACEBOOK),
                CursorUtils.getString(cursor, CampaignContentHelper.COLUMN_SHARE_URL_TWITTER));
    }
}
