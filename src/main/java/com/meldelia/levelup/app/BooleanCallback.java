package com.meldelia.levelup.app;

/**
 * Provides an interface for boolean callbacks.
 */
public interface BooleanCallback extends OnLocationsEmptyListener {

    /**
     * Handle a change of the boolean state.
     *
     * @param position
     *            the new state
     */
    void setChecked(boolean position);
}
