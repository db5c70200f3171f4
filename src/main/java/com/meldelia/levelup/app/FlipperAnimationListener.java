package com.meldelia.levelup.app;

import android.view.animation.Animation;

import com.meldelia.levelup.app.ui.view.RecyclingViewFlipper;

/**
 * Listens to a {@link RecyclingViewFlipper}'s in animation: once a flip has brought the next
 * child in, the child that went out is bound to the next item, ready for the following flip.
 */
public final class FlipperAnimationListener implements Animation.AnimationListener {

    /**
     * The flipper.
     */
    private final RecyclingViewFlipper flipper;

    /**
     * @param flipper the flipper whose in animation this listens to.
     */
    public FlipperAnimationListener(final RecyclingViewFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // Nothing to do: the outgoing child is still on screen.
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        RecyclingViewFlipper.setUpView(flipper,
                flipper.getChildAt(RecyclingViewFlipper.getHiddenChild(flipper)));
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // The in animation does not repeat.
    }
}
