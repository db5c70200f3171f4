// Stand-in for Google Analytics (v3 EasyTracker): records hits and activity starts/stops in memory; sends nothing.
package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The process-wide tracker. The activity counting fields are public because
 * {@code EasyTrackerActivity.onStop()} does the tracker's stop bookkeeping itself.
 */
public final class EasyTracker {

    /**
     * A source of the current time.
     */
    public interface Clock {
        /**
         * @return the current time in milliseconds since the epoch.
         */
        long currentTimeMillis();
    }

    /**
     * The one instance.
     */
    private static EasyTracker sInstance;

    /**
     * The number of started activities that have not stopped.
     */
    public int activitiesActive;

    /**
     * The time of the last activity stop.
     */
    public long lastOnStopTime;

    /**
     * The time source.
     */
    public final Clock clock = new Clock() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    /**
     * The timer that waits for another activity to start after the last one stopped.
     */
    public Timer timer;

    /**
     * The task scheduled on {@link #timer}.
     */
    public TimerTask monitorActivityTask;

    /**
     * Whether an activity of the app is in the foreground (a session is running).
     */
    volatile boolean inForeground;

    /**
     * The hits sent, oldest first.
     */
    private final List<Map<String, String>> hits = new ArrayList<>();

    private EasyTracker(final Context context) {
        // The real tracker reads its configuration from the context's resources.
    }

    /**
     * @param context the context.
     * @return the tracker.
     */
    public static synchronized EasyTracker getInstance(final Context context) {
        if (null == sInstance) {
            sInstance = new EasyTracker(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Counts a started activity and records a screen view named by its class.
     *
     * @param activity the activity.
     */
    public void activityStart(final Activity activity) {
        AnalyticsUsage.getInstance().setUsage(AnalyticsUsageField.EASY_TRACKER_ACTIVITY_START);
        clearExistingTimer();

        activitiesActive++;
        inForeground = true;

        final Map<String, String> hit = new HashMap<>();
        hit.put("&t", "appview");
        hit.put("&cd", activity.getClass().getName());
        send(hit);
    }

    /**
     * Cancels the wait for another activity to start.
     */
    public synchronized void clearExistingTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        monitorActivityTask = null;
    }

    /**
     * Records a hit; nothing is sent.
     *
     * @param hit the hit's fields (GA parameter names such as {@code &t}, {@code &ec}).
     */
    public synchronized void send(final Map<String, String> hit) {
        hits.add(Collections.unmodifiableMap(new HashMap<>(hit)));
    }

    /**
     * @return the hits recorded so far, oldest first.
     */
    public synchronized List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }

    /**
     * @return whether an activity of the app is in the foreground.
     */
    public boolean isInForeground() {
        return inForeground;
    }
}
