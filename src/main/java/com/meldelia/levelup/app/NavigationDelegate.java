package com.meldelia.levelup.app;

/**
 * Handles the process of populating and switching activities displayed within a navigation activity.
 */
public interface NavigationDelegate {

    /**
     * Hide or close this navigation view.
     */
    void close();

    /**
     * Restore the state of the delegate.
     */
    void restore();

    /**
     * Perform the initial startup logic for the navigation view.
     */
    void setUp();
}
