package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Category;

/**
 * The {@code categories} table: the merchant categories for the places filter, keyed on
 * {@link #COLUMN_ID}.
 */
public final class CategoryContract {

    /**
     * The table name.
     */
    public static final String TABLE = "categories";

    /**
     * The category id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The category name column.
     */
    public static final String COLUMN_NAME = "name";

    private CategoryContract() {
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
     * @param category the category.
     * @return the values of the category's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final Category category) {
        final ContentValues values = new ContentValues(2);
        values.put(COLUMN_ID, Long.valueOf(category.getId()));
        values.put(COLUMN_NAME, category.getName());
        return values;
    }
}
