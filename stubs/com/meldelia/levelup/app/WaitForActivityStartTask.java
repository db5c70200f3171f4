// Stand-in for Google Analytics (v3 EasyTracker internals): the task that ends the session when no activity starts again.
package com.meldelia.levelup.app;

import java.util.TimerTask;

/**
 * Run one second after the last started activity stopped: when no activity has started since,
 * the app has left the foreground.
 */
public final class WaitForActivityStartTask extends TimerTask {

    /**
     * The tracker.
     */
    private final EasyTracker tracker;

    /**
     * @param tracker the tracker.
     */
    public WaitForActivityStartTask(final EasyTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (0 == tracker.activitiesActive
                && tracker.clock.currentTimeMillis() - tracker.lastOnStopTime >= 1000L) {
            tracker.inForeground = false;
        }
    }
}
