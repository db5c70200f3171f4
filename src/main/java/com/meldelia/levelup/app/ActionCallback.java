package com.meldelia.levelup.app;

/**
 * Callback for performing an action.
 */
public interface ActionCallback {
    /**
     * Perform an action.
     */
    void onAction();
}
