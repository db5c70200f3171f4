package com.meldelia.levelup.app;

import android.content.Context;

/**
 * Implementation of {@link HeaderUpdater} that will properly divide categories into two sections: Quick Filters and
 * Category Filters.
 */
/* package */final class FilterSectionHeaderCallback implements HeaderUpdater<CharSequence, CategoryAdapter> {
    /**
     * The header to use for Quick Filters.
     */
    private final CharSequence mQuickFiltersLabel;
    /**
     * The header to use for Category Filters.
     */
    private final CharSequence mCategoryFiltersLabel;

    /**
     * True iff the updater is currently inserting Quick Filters.
     */
    private boolean mInQuickFilters = false;

    /**
     * Construct a new {@link FilterSectionHeaderCallback} that uses {@code context} to pull values for headers.
     *
     * @param context {@link Context} to use for label strings.
     */
    public FilterSectionHeaderCallback(final Context context) {
        // A missing label string fails here, at construction, rather than while headers are
        // inserted.
        mQuickFiltersLabel = Preconditions.checkNotNull(context
                .getText(AppResourceIds.places_list_categories_quick_filters));
        mCategoryFiltersLabel = Preconditions.checkNotNull(context
                .getText(AppResourceIds.places_list_categories_category_filters));
    }

    @Override
    public void updateHeaders(final AbstractHeaderListAdapter<CharSequence, CategoryAdapter> listAdapter,
            final HeaderInserter<CharSequence, CategoryAdapter> headerInserter,
            final Object previousRow,
            final Object currentRow, final int currentRowPosition) {
        // mInQuickFilters carries over between calls, so rows must be visited in order from the
        // top.
        final boolean isNavigationFilter = listAdapter.getWrappedAdapter().isHeaderPosition(currentRowPosition);

        // Headers go in only where the row kind changes. Rows Q, Q, C, C get the quick-filter
        // header at 0 and the category header at 2. A list that starts with category rows gets no
        // header before its first row.
        if (!mInQuickFilters && isNavigationFilter) {
            mInQuickFilters = true;
            headerInserter.insertHeader(mQuickFiltersLabel, currentRowPosition);
        } else if (mInQuickFilters && !isNavigationFilter) {
            mInQuickFilters = false;
            headerInserter.insertHeader(mCategoryFiltersLabel, currentRowPosition);
        }
    }

}
