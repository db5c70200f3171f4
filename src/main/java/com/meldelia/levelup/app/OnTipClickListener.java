package com.meldelia.levelup.app;

/**
 * Interface for an listener to be attached to the {@code TipSelector}.
 */
public interface OnTipClickListener {
    /**
     * Callback for tip click.
     * @param percent percentage selected
     */
    void onTipClick(int percent);
}
