package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelia.levelup.app.PaymentTokenUris;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.TokenException;
import com.meldelia.levelup.core.model.PaymentToken;

/**
 * Reads a {@link PaymentToken} from a row of the {@code payment_token} table.
 */
public final class PaymentTokenCursorFactory {

    /**
     * The URI the cursor was read from, for error messages.
     */
    @NonNull
    private final Uri mUri;

    /**
     * @param context the context.
     * @param uri the URI the cursor was read from.
     */
    public PaymentTokenCursorFactory(@NonNull final Context context, @NonNull final Uri uri) {
        Preconditions.checkNotNull(context, "context");
        mUri = Preconditions.checkNotNull(uri, "uri");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the token of the current row.
     * @throws RuntimeException caused by a {@link TokenException} when the row holds no token
     *         data (or there is no row).
     */
    @NonNull
    public PaymentToken from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new RuntimeException(new TokenException("No payment token row at " + mUri));
        }
        final String data = CursorUtils.getString(cursor, PaymentTokenUris.COLUMN_DATA);
        if (TextUtils.isEmpty(data)) {
            throw new RuntimeException(new TokenException("Empty payment token at " + mUri));
        }
        return new PaymentToken(data, CursorUtils.getLong(cursor, PaymentTokenUris.COLUMN_ID, 0L));
    }
}
