package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.AccessToken;

/**
 * The {@code access_token} table: the session's access token (at most one row; an insert replaces
 * it). Querying it with
 * the projection {@code {"_count"}} tells whether a user is logged in.
 */
public final class AccessTokenUri {

    /**
     * The table name.
     */
    public static final String TABLE = "access_token";

    /**
     * The token column.
     */
    public static final String COLUMN_ACCESS_TOKEN = "access_token";

    /**
     * The merchant id column, may be null.
     */
    public static final String COLUMN_MERCHANT_ID = "merchant_id";

    /**
     * The user id column, may be null.
     */
    public static final String COLUMN_USER_ID = "user_id";

    private AccessTokenUri() {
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
    public static ContentValues toContentValues(@NonNull final AccessToken token) {
        final ContentValues values = new ContentValues(3);
        values.put(COLUMN_ACCESS_TOKEN, token.getAccessToken());
        values.put(COLUMN_MERCHANT_ID, token.getMerchantId());
        values.put(COLUMN_USER_ID, token.getUserId());
        return values;
    }
}
