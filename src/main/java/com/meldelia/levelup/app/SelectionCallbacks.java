package com.meldelia.levelup.app;

/**
 * Callbacks that receive updates when the selection changes.
 */
public interface SelectionCallbacks {

    /**
     * Called when the selection has been cleared.
     */
    void onCleared();

    /**
     * Called when the selection has changed.
     *
     * @param start The start location of the selection.
     * @param end The end location of the selection.
     */
    void onSelectionChanged(final int start, final int end);
}
