package com.meldelia.levelup.app;

/**
 * A runnable for requesting auto-focus.
 */
/* package */final class AutoFocusRunnable implements Runnable {
    /**
     * The manager that controls this class' state.
     */
    final AutoFocusManager manager;

    /**
     * Create a new auto-focus runnable.
     * @param autoFocusManager the controlling instance
     */
    /* package */AutoFocusRunnable(final AutoFocusManager autoFocusManager) {
        manager = autoFocusManager;
    }

    /**
     * Run the runnable.
     */
    @Override
    public void run() {
        // Only a failed request reschedules here. After an accepted request, AutoFocusListener
        // schedules the next run once focusing completes.
        if (!manager.requestAutoFocus()) {
            manager.handler.postDelayed(manager.focusRunnable, 2000L);
        }
    }
}
