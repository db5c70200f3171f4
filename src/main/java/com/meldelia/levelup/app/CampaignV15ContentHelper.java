package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CampaignV15;

/**
 * The {@code campaigns_v15} table: v15 campaigns (visit-based loyalty), keyed on
 * {@link #COLUMN_ID}.
 */
public final class CampaignV15ContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "campaigns_v15";

    /**
     * The campaign id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The campaign name column.
     */
    public static final String COLUMN_NAME = "name";

    /**
     * The reward value column, in cents.
     */
    public static final String COLUMN_VALUE_AMOUNT = "value_amount";

    /**
     * The number of visits needed for the reward.
     */
    public static final String COLUMN_VISITS_REQUIRED = "visits_required";

    private CampaignV15ContentHelper() {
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
     * @param campaign the campaign.
     * @return the values of the campaign's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final CampaignV15 campaign) {
        final ContentValues values = new ContentValues(4);
        values.put(COLUMN_ID, Long.valueOf(campaign.getId()));
        values.put(COLUMN_NAME, campaign.getName());
        values.put(COLUMN_VALUE_AMOUNT, Long.valueOf(campaign.getValue().getAmount()));
        values.put(COLUMN_VISITS_REQUIRED, Integer.valueOf(campaign.getVisitsRequired()));
        return values;
    }
}
