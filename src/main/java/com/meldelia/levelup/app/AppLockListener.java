package com.meldelia.levelup.app;

/**
 * Provides an interface for changes of the app lock.
 */
public interface AppLockListener extends OnLocationsEmptyListener {

    /**
     * Handle a change of the app lock.
     *
     * @param locked
     *            the new state
     */
    void onAppLockChanged(boolean locked);
}
