package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserState;

/**
 * The {@code user_state} table: the user's state in a v15 campaign (visits so far), keyed on
 * {@link #COLUMN_CAMPAIGN_ID}.
 */
public final class UserStateContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "user_state";

    /**
     * The campaign id column.
     */
    public static final String COLUMN_CAMPAIGN_ID = "campaign_id";

    /**
     * The visit count column.
     */
    public static final String COLUMN_VISITS_COUNT = "visits_count";

    private UserStateContentHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the URI of the table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentQueryHelper.getContentUri(context, TABLE);
    }

    /**
     * @param userState the user state.
     * @return the values of the user state's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final UserState userState) {
        final ContentValues values = new ContentValues(2);
        values.put(COLUMN_CAMPAIGN_ID, Long.valueOf(userState.getCampaignId()));
        values.put(COLUMN_VISITS_COUNT, Integer.valueOf(userState.getVisitsCount()));
        return values;
    }
}
