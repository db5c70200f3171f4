package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.actionbarsherlock.internal.nineoldandroids.animation.Animator;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorListenerAdapter;
import com.meldelia.levelup.ui.view.CountdownProgressView;

/**
 * Listener that calls the {@link CountdownListener}'s onCountdownEnded method and holds a
 * reference to its associated {@link CountdownProgressView}.
 */
public final class CountdownFinishListener extends AnimatorListenerAdapter {
    /** The {@link CountdownProgressView} with which this CountdownFinishListener is associated. */
    @NonNull
    final CountdownProgressView progressView;

    /**
     * Constructor.
     *
     * @param progressView {@link CountdownProgressView} that this {@code CountdownFinishListener}
     *        is associated with. <b>May not be null.</b>
     */
    public CountdownFinishListener(@NonNull final CountdownProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Only notify if a countdown listener is set.
        if (null != CountdownProgressView.getCountdownListener(progressView)) {
            // The listener is notified before finishCountdown runs.
            CountdownProgressView.getCountdownListener(progressView).onCountdownEnded(progressView);
        }
        CountdownProgressView.finishCountdown(progressView);
    }
}
