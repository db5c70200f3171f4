package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CauseAffiliation;

/**
 * The {@code cause_affiliation} table: the user's cause affiliation (at most one row; an insert
 * replaces it).
 */
public final class CauseAffiliationContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "cause_affiliation";

    /**
     * The cause id column.
     */
    public static final String COLUMN_CAUSE_ID = "cause_id";

    /**
     * The donation column, in percent.
     */
    public static final String COLUMN_PERCENT_DONATION = "percent_donation";

    private CauseAffiliationContentHelper() {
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
     * @param causeAffiliation the affiliation.
     * @return the values of the affiliation's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final CauseAffiliation causeAffiliation) {
        final ContentValues values = new ContentValues(2);
        values.put(COLUMN_CAUSE_ID, Long.valueOf(causeAffiliation.getCauseId()));
        values.put(COLUMN_PERCENT_DONATION, Integer.valueOf(causeAffiliation.getPercentDonation()));
        return values;
    }
}
