package com.meldelia.levelup.app;

import android.util.SparseArray;
import android.view.View;

import com.meldelia.levelup.app.ui.view.tip.AbsSpinner;

/**
 * Keeps views around for the {@link AbsSpinner} to use.
 */
public final class SpinnerViewRecycler {
    /**
     * Spinner this recycler works with.
     */
    final AbsSpinner spinner;

    /**
     * Scrap views that we can reuse.
     */
    private final SparseArray<View> scrapViews;

    /**
     * Construct a new {@code SpinnerViewRecycler}.
     * 
     * @param spinnerToUse The {@link AbsSpinner} to keep recycled views for.
     */
    public SpinnerViewRecycler(final AbsSpinner spinnerToUse) {
        spinner = spinnerToUse;
        scrapViews = new SparseArray<View>();
    }

    /**
     * Store a view on the scrap.
     * 
     * @param position The item position in the adapter that the view should go
     *        in.
     * @param view The view to store.
     */
    public void storeView(final int position, final View view) {
        scrapViews.put(position, view);
    }

    /**
     * Get a view from the scrap.
     * 
     * @param position The item position in the adapter that the view corresponds to.
     * @return the stored view, if it was previously stored, or null otherwise.
     */
    public View retrieveView(final int position) {
        final View result = scrapViews.get(position);

        if (result != null) {
            scrapViews.delete(position);
        }
        return result;
    }

    /**
     * Clear all stored views from the scrap.
     */
    public void clearAll() {
        final SparseArray<View> viewsToClear = scrapViews;
        final int size = viewsToClear.size();

        for (int i = 0; i < size; i++) {
            final View view = viewsToClear.valueAt(i);

            if (view != null) {
                AbsSpinner.removeScrapView(spinner, view);
            }
        }

        viewsToClear.clear();
    }
}
