package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Loyalty;

/**
 * The {@code loyalty} table: the user's loyalty progress per merchant, keyed on
 * {@link #COLUMN_MERCHANT_ID}. Amounts are stored in cents.
 */
public final class LoyaltyContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "loyalty";

    /**
     * The merchant id column.
     */
    public static final String COLUMN_MERCHANT_ID = "merchant_id";

    /**
     * The potential credit column, in cents.
     */
    public static final String COLUMN_POTENTIAL_CREDIT_AMOUNT = "potential_credit_amount";

    /**
     * The progress column, in percent.
     */
    public static final String COLUMN_PROGRESS_PERCENT = "progress_percent";

    /**
     * The savings column, in cents.
     */
    public static final String COLUMN_SAVINGS_AMOUNT = "savings_amount";

    /**
     * The spend remaining column, in cents.
     */
    public static final String COLUMN_SPEND_REMAINING_AMOUNT = "spend_remaining_amount";

    /**
     * The spend requirement column, in cents.
     */
    public static final String COLUMN_SPEND_REQUIREMENT_AMOUNT = "spend_requirement_amount";

    /**
     * The will-earn column, in cents.
     */
    public static final String COLUMN_WILL_EARN_AMOUNT = "will_earn_amount";

    private LoyaltyContentHelper() {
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
     * @param loyalty the loyalty.
     * @return the values of the loyalty's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final Loyalty loyalty) {
        final ContentValues values = new ContentValues(7);
        values.put(COLUMN_MERCHANT_ID, Long.valueOf(loyalty.getMerchantId()));
        values.put(COLUMN_POTENTIAL_CREDIT_AMOUNT,
                Long.valueOf(loyalty.getPotentialCredit().getAmount()));
        values.put(COLUMN_PROGRESS_PERCENT, Integer.valueOf(loyalty.getProgressPercent()));
        values.put(COLUMN_SAVINGS_AMOUNT, Long.valueOf(loyalty.getSavings().getAmount()));
        values.put(COLUMN_SPEND_REMAINING_AMOUNT,
                Long.valueOf(loyalty.getSpendRemaining().getAmount()));
        values.put(COLUMN_SPEND_REQUIREMENT_AMOUNT,
                Long.valueOf(loyalty.getSpendRequirement().getAmount()));
        values.put(COLUMN_WILL_EARN_AMOUNT, Long.valueOf(loyalty.getWillEarn().getAmount()));
        return values;
    }
}
