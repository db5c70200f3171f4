/*
 * Loads the stored access token: the constructor hands the access_token table URI to the
 * superclass, and each load queries that same table and turns the cursor into a token through the
 * cursor factory.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.factory.cursor.AccessTokenCursorFactory;

/**
 * Loads the stored {@link AccessToken}, or null when nobody is logged in.
 */
public final class AccessTokenLoader extends ContentObservingLoader<AccessToken> {

    /**
     * @param context the context.
     */
    public AccessTokenLoader(@NonNull final Context context) {
        super(context, AccessTokenUri.getContentUri(context));
    }

    @Override
    @Nullable
    protected AccessToken load() {
        // The whole table is read with no selection, arguments or sort order, since it holds at
        // most one row.
        return query(AccessTokenUri.getContentUri(getContext()), null, null, null,
                new CursorReader<AccessToken>() {
                    @Override
                    public AccessToken read(@NonNull final Cursor cursor) {
                        return new AccessTokenCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
