package com.meldelia.levelup.core.net;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.core.model.AccessToken;

/**
 * Reads the stored access token (table {@code access_token} of the content provider, see
 * {@link AccessTokenUri}) so that a request can send it in its {@code Authorization} header.
 * Requests hold a retriever instead of the token itself, so the token is read when the request is
 * sent, not when it is built. This reads the provider, so call it off the main thread.
 */
public class AccessTokenCacheRetriever implements Parcelable {

    /**
     * Parcelable creator.
     */
    public static final Creator<AccessTokenCacheRetriever> CREATOR =
            new Creator<AccessTokenCacheRetriever>() {
                @Override
                public AccessTokenCacheRetriever createFromParcel(final Parcel source) {
                    return new AccessTokenCacheRetriever(source);
                }

                @Override
                public AccessTokenCacheRetriever[] newArray(final int size) {
                    return new AccessTokenCacheRetriever[size];
                }
            };

    /**
     * Constructor.
     */
    public AccessTokenCacheRetriever() {
        super();
    }

    /**
     * Parcel constructor; this class keeps no state.
     *
     * @param in the parcel.
     */
    protected AccessTokenCacheRetriever(@NonNull final Parcel in) {
        super();
    }

    /**
     * Reads the stored access token.
     *
     * @param context the context to query the provider with.
     * @return the stored token, or null when no user is logged in.
     */
    @Nullable
    public AccessToken getAccessToken(@NonNull final Context context) {
        return readAccessToken(context);
    }

    /**
     * Reads the stored access token once, without waiting.
     *
     * @param context the context to query the provider with.
     * @return the stored token, or null if there is none.
     */
    @Nullable
    protected static AccessToken readAccessToken(@NonNull final Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(AccessTokenUri.getContentUri(context),
                    new String[] { AccessTokenUri.COLUMN_ACCESS_TOKEN,
                        AccessTokenUri.COLUMN_MERCHANT_ID, AccessTokenUri.COLUMN_USER_ID },
                    null, null, null);
            if (null == cursor || !cursor.moveToFirst()) {
                return null;
            }
            final int tokenIndex = cursor.getColumnIndexOrThrow(AccessTokenUri.COLUMN_ACCESS_TOKEN);
            if (cursor.isNull(tokenIndex)) {
                return null;
            }
            final String token = cursor.getString(tokenIndex);
            if (0 == token.length()) {
                return null;
            }
            return new AccessToken(token, getLongOrNull(cursor, AccessTokenUri.COLUMN_MERCHANT_ID),
                    getLongOrNull(cursor, AccessTokenUri.COLUMN_USER_ID));
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * @param cursor a cursor on a row.
     * @param column the column name.
     * @return the value, or null if the column is absent or null.
     */
    @Nullable
    private static Long getLongOrNull(@NonNull final Cursor cursor, @NonNull final String column) {
        final int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(index));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // No state to write.
    }
}
