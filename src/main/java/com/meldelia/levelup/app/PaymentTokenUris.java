package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.PaymentToken;

/**
 * The {@code payment_token} table: the cached payment token shown as the QR code (at most one row;
 * an insert replaces it).
 */
public final class PaymentTokenUris {

    /**
     * The table name.
     */
    public static final String TABLE = "payment_token";

    /**
     * The token id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The token data column (the QR code's payload).
     */
    public static final String COLUMN_DATA = "data";

    private PaymentTokenUris() {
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
     * @param token the token.
     * @return the values of the token's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final PaymentToken token) {
        final ContentValues values = new ContentValues(2);
        values.put(COLUMN_ID, Long.valueOf(token.getId()));
        values.put(COLUMN_DATA, token.getData());
        return values;
    }
}
