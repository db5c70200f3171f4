package com.meldelia.levelup.app;

/**
 * Provides an interface for callbacks when page is selected.
 */
public interface OnPageSelectedListener {

    /**
     * Handle a page being selected.
     *
     * @param position selected page position
     */
    void onPageSelected(final int position);
}
