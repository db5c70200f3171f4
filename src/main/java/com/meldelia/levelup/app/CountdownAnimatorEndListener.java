package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.actionbarsherlock.internal.nineoldandroids.animation.Animator;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorListenerAdapter;
import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.meldelia.levelup.ui.view.CountdownProgressView;

/**
 * Listener that ends the falloff {@link ObjectAnimator} when the observed animation ends, and
 * holds a reference to its associated {@link CountdownProgressView}.
 */
public final class CountdownAnimatorEndListener extends AnimatorListenerAdapter {
    /** The CountdownProgressView with which this listener is associated. */
    @NonNull
    final CountdownProgressView progressView;
    /** Animator that drives the falloff of the CountdownProgressView. */
    @NonNull
    final ObjectAnimator animator;

    /**
     * Constructor.
     *
     * @param progressView {@link CountdownProgressView} that this
     *        {@code CountdownAnimatorEndListener} is associated with. <b>May not be null.</b>
     * @param animator {@link ObjectAnimator} animator used for the falloff of the
     *        {@link CountdownProgressView} <b>May not be null.</b>
     */
    public CountdownAnimatorEndListener(@NonNull final CountdownProgressView progressView,
            @NonNull final ObjectAnimator animator) {
        this.progressView = progressView;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Ending the falloff animator jumps it to its final value and fires its own end callbacks,
        // even if it was mid-run when the observed animation finished.
        this.animator.end();
    }
}
