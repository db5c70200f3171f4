package com.meldelia.levelup.app;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CreditCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@code credit_cards} table: the user's cards, keyed on {@link #COLUMN_ID}. At most one card
 * is promoted (the one charged), flagged in {@link #COLUMN_PROMOTED}.
 */
public final class CreditCardContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "credit_cards";

    /**
     * The card id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The description column (e.g. the last digits).
     */
    public static final String COLUMN_DESCRIPTION = "description";

    /**
     * The expiration month column (numeric text).
     */
    public static final String COLUMN_EXPIRATION_MONTH = "expiration_month";

    /**
     * The expiration year column (numeric text).
     */
    public static final String COLUMN_EXPIRATION_YEAR = "expiration_year";

    /**
     * The card type column ("American Express", "Discover", "MasterCard", "Visa").
     */
    public static final String COLUMN_TYPE = "type";

    /**
     * 1 for the promoted (active) card.
     */
    public static final String COLUMN_PROMOTED = "promoted";

    private CreditCardContentHelper() {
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
     * @param card the card.
     * @return the values of the card's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final CreditCard card) {
        final ContentValues values = new ContentValues(6);
        values.put(COLUMN_ID, Long.valueOf(card.getId()));
        values.put(COLUMN_DESCRIPTION, card.getDescription());
        values.put(COLUMN_EXPIRATION_MONTH, card.getExpirationMonth());
        values.put(COLUMN_EXPIRATION_YEAR, card.getExpirationYear());
        values.put(COLUMN_TYPE, card.getType());
        values.put(COLUMN_PROMOTED, Boolean.valueOf(card.isPromoted()));
        return values;
    }

    /**
     * @param context the context.
     * @param card the card.
     * @return the operations that store the card (an insert, which replaces a stored card with
     *         the same id).
     */
    @NonNull
    public static List<ContentProviderOperation> getInsertOperations(
            @NonNull final Context context, @NonNull final CreditCard card) {
        final List<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(1);
        operations.add(ContentProviderOperation.newInsert(getContentUri(context))
                .withValues(toContentValues(card)).build());
        return operations;
    }

    /**
     * @param promoted the new promoted state.
     * @return the values that set a card's promoted state.
     */
    @NonNull
    public static ContentValues getActiveValues(final boolean promoted) {
        final ContentValues values = new ContentValues(1);
        values.put(COLUMN_PROMOTED, Boolean.valueOf(promoted));
        return values;
    }
}
