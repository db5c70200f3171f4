package com.meldelia.levelup.app;


import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.Timer;

/**
 * Base activity that reports its start and stop to {@link EasyTracker}.
 */
public abstract class EasyTrackerActivity extends SherlockFragmentActivity {

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        final EasyTracker tracker = EasyTracker.getInstance(this);

        AnalyticsUsage.getInstance().setUsage(AnalyticsUsageField.EASY_TRACKER_ACTIVITY_STOP);

        // The count is clamped after the decrement, so an unmatched onStop never drives it below
        // zero.
        tracker.activitiesActive--;

        tracker.activitiesActive = Math.max(0, tracker.activitiesActive);

        // The stop time is recorded on every stop, not only the last one.
        tracker.lastOnStopTime = tracker.clock.currentTimeMillis();

        if (tracker.activitiesActive == 0) {
            // No activity is in the foreground: wait one second for another one to start.
            tracker.clearExistingTimer();

            // The old timer is cleared before this is scheduled, so at most one wait task is
            // pending.
            tracker.monitorActivityTask = new WaitForActivityStartTask(tracker);

            tracker.timer = new Timer("waitForActivityStart"); //$NON-NLS-1$
            tracker.timer.schedule(tracker.monitorActivityTask, 1000L);
        }
    }
}
