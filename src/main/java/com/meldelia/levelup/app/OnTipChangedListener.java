package com.meldelia.levelup.app;

/**
 * Listener notified when the selected tip index changes.
 */
public interface OnTipChangedListener {
    /**
     * Callback for a tip change.
     * 
     * @param index The index of the selected tip.
     */
    void onTipChanged(final int index);
}
