package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.cursor.UserCursorFactory;

/**
 * Loads the stored (logged-in) {@link User}, or null when none is stored.
 */
public final class UserLoader extends ContentObservingLoader<User> {

    /**
     * @param context the context.
     */
    public UserLoader(@NonNull final Context context) {
        super(context, UserContentHelper.getContentUri(context));
    }

    @Override
    @Nullable
    protected User load() {
        // The newest row, should more than one user ever be stored.
        return query(UserContentHelper.getContentUri(getContext()), null, null,
                Preconditions.format("%s DESC", BaseColumns._ID),
                new CursorReader<User>() {
                    @Override
                    public User read(@NonNull final Cursor cursor) {
                        return new UserCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
