/*
 * Runs a one-shot idle timer on the main thread and calls the subclass's onIdleTimeout when it
 * fires. The timeout in milliseconds comes from the arguments: onAttach rejects missing or
 * non-positive values, and onCreate stores the value. The timer starts on each resume and restarts
 * whenever onNoResults is reported. onPause cancels it, so it can only fire while the fragment is
 * resumed.
 */
package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.IdleTimeoutTask;
import com.meldelia.levelup.app.OnLocationsEmptyListener;

public abstract class AbstractIdleTimeoutFragment extends Fragment implements
        OnLocationsEmptyListener {
    /**
     * The timeout arg key.
     */
    public static final String ARG_LONG_TIMEOUT_MILLISECONDS =
            AbstractIdleTimeoutFragment.class.getName() + ".arg.LONG_TIMEOUT_MILLISECONDS";

    /**
     * Milliseconds before the timer is triggered.
     */
    public long timeoutMillis;

    /**
     * The timeout handler.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * The timeout runnable.
     */
    private final Runnable timeoutRunnable = new IdleTimeoutTask(this);

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (getArguments() == null) {
            throw new IllegalArgumentException("arguments are missing");
        }

        // The default of 0 makes a missing key fail the same check as an explicit zero or negative
        // value.
        if (getArguments().getLong(ARG_LONG_TIMEOUT_MILLISECONDS, 0) <= 0) {
            throw new IllegalArgumentException("idleTimeoutSeconds must be greater than 0");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate and has already rejected bad values, so timeoutMillis is
        // positive here.
        this.timeoutMillis = getArguments().getLong(ARG_LONG_TIMEOUT_MILLISECONDS, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume begins a full new timeout period rather than resuming the old one.
        this.restartTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // remove callbacks
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public final void onNoResults() {
        // Final, so an empty locations result always resets the countdown.
        this.restartTimer();
    }

    /**
     * Removes any outstanding callbacks and posts a new one.
     */
    public void restartTimer() {
        // remove callbacks to prevent multiple timers from going off.
        timeoutHandler.removeCallbacks(timeoutRunnable);

        // With timeoutMillis 30000, the task runs 30 seconds after the latest restart unless
        // onPause or another restart removes it first.
        timeoutHandler.postDelayed(timeoutRunnable, this.timeoutMillis);
    }

    /**
     * Called when the idle timeout expires.
     */
    public abstract void onIdleTimeout();

}
