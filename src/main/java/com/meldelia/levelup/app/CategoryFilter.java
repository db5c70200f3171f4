package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

/**
 * Selects the locations that belong to one category. The locations table keeps a location's
 * category ids in one column as {@code ",1,5,"} (see {@link LocationContentHelper}).
 */
public final class CategoryFilter {

    private CategoryFilter() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param column the category ids column, e.g. {@code "categories"}.
     * @return the where clause; its one argument comes from {@link #whereArgs(long)}.
     */
    @NonNull
    public static String whereClause(@NonNull final String column) {
        return Preconditions.format("%s LIKE ?", column);
    }

    /**
     * @param categoryId the category id.
     * @return the argument of {@link #whereClause(String)}.
     */
    @NonNull
    public static String[] whereArgs(final long categoryId) {
        return new String[] {Preconditions.format("%%,%d,%%", Long.valueOf(categoryId))};
    }
}
