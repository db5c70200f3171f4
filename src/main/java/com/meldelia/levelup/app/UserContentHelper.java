package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.User;

/**
 * The {@code users} table: the logged-in user (one row, keyed on {@link #COLUMN_ID}). Amounts are
 * stored in cents. Querying {@link #getCountUri(Context)} with the projection {@code {"_count"}}
 * tells whether a user is stored.
 */
public final class UserContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "users";

    /**
     * The user id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The e-mail column.
     */
    public static final String COLUMN_EMAIL = "email";

    /**
     * The first name column.
     */
    public static final String COLUMN_FIRST_NAME = "first_name";

    /**
     * The last name column.
     */
    public static final String COLUMN_LAST_NAME = "last_name";

    /**
     * The date of birth column, {@code yyyy-MM-dd}.
     */
    public static final String COLUMN_BORN_AT = "born_at";

    /**
     * The gender column.
     */
    public static final String COLUMN_GENDER = "gender";

    /**
     * The favourite location's web service ID.
     */
    public static final String COLUMN_FAVORITE_LOCATION_ID = "favorite_location_id";

    /**
     * The global credit column, in cents.
     */
    public static final String COLUMN_GLOBAL_CREDIT_AMOUNT = "global_credit_amount";

    /**
     * The total savings column, in cents.
     */
    public static final String COLUMN_TOTAL_SAVINGS_AMOUNT = "total_savings_amount";

    /**
     * The number of merchants visited.
     */
    public static final String COLUMN_MERCHANTS_VISITED_COUNT = "merchants_visited_count";

    /**
     * The number of orders.
     */
    public static final String COLUMN_ORDERS_COUNT = "orders_count";

    /**
     * 1 if the user is connected to Facebook.
     */
    public static final String COLUMN_CONNECTED_TO_FACEBOOK = "connected_to_facebook";

    /**
     * 1 if the user may only add debit cards.
     */
    public static final String COLUMN_DEBIT_CARD_ONLY = "debit_card_only";

    private UserContentHelper() {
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
     * @param context the context.
     * @return the URI to query with the projection {@code {"_count"}} for the number of stored
     *         users (the table URI; the provider counts for that projection).
     */
    @NonNull
    public static Uri getCountUri(@NonNull final Context context) {
        return getContentUri(context);
    }

    /**
     * @param user the user.
     * @return the values of the user's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final User user) {
        final ContentValues values = new ContentValues(13);
        values.put(COLUMN_ID, Long.valueOf(user.getId()));
        values.put(COLUMN_EMAIL, user.getEmail());
        values.put(COLUMN_FIRST_NAME, user.getFirstName());
        values.put(COLUMN_LAST_NAME, user.getLastName());
        values.put(COLUMN_BORN_AT, user.getBornAt());
        values.put(COLUMN_GENDER, user.getGender());
        values.put(COLUMN_FAVORITE_LOCATION_ID, user.getFavoriteLocationId());
        values.put(COLUMN_GLOBAL_CREDIT_AMOUNT, Long.valueOf(user.getGlobalCredit().getAmount()));
        values.put(COLUMN_TOTAL_SAVINGS_AMOUNT, Long.valueOf(user.getTotalSavings().getAmount()));
        values.put(COLUMN_MERCHANTS_VISITED_COUNT,
                Integer.valueOf(user.getMerchantsVisitedCount()));
        values.put(COLUMN_ORDERS_COUNT, Integer.valueOf(user.getOrdersCount()));
        values.put(COLUMN_CONNECTED_TO_FACEBOOK, Boolean.valueOf(user.isConnectedToFacebook()));
        values.put(COLUMN_DEBIT_CARD_ONLY, Boolean.valueOf(user.isDebitCardOnly()));
        return values;
    }

    /**
     * @param connectedToFacebook the new Facebook connection state.
     * @return the values that update the stored user's Facebook connection state.
     */
    @NonNull
    public static ContentValues toContentValues(final boolean connectedToFacebook) {
        final ContentValues values = new ContentValues(1);
        values.put(COLUMN_CONNECTED_TO_FACEBOOK, Boolean.valueOf(connectedToFacebook));
        return values;
    }
}
