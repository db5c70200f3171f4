package com.meldelia.levelup.app;

import android.hardware.Camera;

/**
 * An auto focus listener callback used to schedule a new focus run.
 */
/* package */final class AutoFocusListener implements Camera.AutoFocusCallback {
    /**
     * The manager that controls this class's state.
     */
    final AutoFocusManager manager;

    /**
     * Create a new auto-focus listener.
     * @param autoFocusManager the controlling manager
     */
    /* package */AutoFocusListener(final AutoFocusManager autoFocusManager) {
        manager = autoFocusManager;
    }

    /**
     * @param success the success flag (unused).
     * @param cameraObj the camera (unused).
     */
    @Override
    public void onAutoFocus(final boolean success, final Camera cameraObj) {
        // The next focus run is scheduled 2000 ms after every completed attempt, whatever its
        // outcome, until onStopLoading removes the runnable.
        manager.handler.postDelayed(manager.focusRunnable, 2000L);
    }
}
