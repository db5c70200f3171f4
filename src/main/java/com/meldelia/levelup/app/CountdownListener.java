package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.view.CountdownProgressView;

/**
 * Interface for registering to be notified of when the {@code CountdownProgressView} has reached
 * the end of its time.
 */
public interface CountdownListener {
    /**
     * Called when the handled countdown has ended.
     *
     * @param view the {@code CountdownProgressView} that is no longer in a countdown state.
     */
    void onCountdownEnded(@NonNull CountdownProgressView view);
}
