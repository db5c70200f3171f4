package com.meldelia.levelup.app;

/**
 * Provides an interface for callbacks when a category is selected.
 */
public interface OnCategorySelectedListener {

    /**
     * Handle a category being selected.
     *
     * @param categoryId selected category id
     */
    void onCategorySelected(final int categoryId);
}
