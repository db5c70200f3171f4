package com.meldelia.levelup.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import com.meldelia.levelup.app.FlipperAnimationListener;
import com.meldelia.levelup.app.ViewBinder;

/**
 * A view flipper that hands its current and hidden child views to a {@link ViewBinder}
 * for setup.
 * <p>
 * You must call {@link #setViewFlipperAdapter(ViewBinder)} with an adapter to get the
 * benefits of recycling; it only takes effect when an in animation is set.
 * </p>
 */
public final class RecyclingViewFlipper extends ViewFlipper {

    private ViewBinder mAdapter;

    /**
     * One listener per flipper, attached to the in animation only when an adapter is set.
     */
    private final Animation.AnimationListener mAnimationListener =
            new FlipperAnimationListener(this);

    /**
     * @return index of the hidden child view of the given flipper.
     */
    public static int getHiddenChild(final RecyclingViewFlipper flipper) {
        return flipper.getHiddenChild();
    }

    /**
     * Bind the given view of the given flipper with its adapter.
     */
    public static void setUpView(final RecyclingViewFlipper flipper, final View view) {
        flipper.setUpView(view);
    }

    public RecyclingViewFlipper(final Context context) {
        super(context);
    }

    public RecyclingViewFlipper(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param adapter the adapter to use on flipper.
     */
    public void setViewFlipperAdapter(final ViewBinder adapter) {
        this.mAdapter = adapter;

        // A null adapter is stored, but no view is bound and no listener is attached.
        if (null != mAdapter) {

            final Animation animation = getInAnimation();

            // With no in animation, the adapter is kept but nothing is bound until setUpView is
            // called.
            if (null != animation) {
                animation.setAnimationListener(mAnimationListener);
                setUpView(getCurrentView());
                // Binds both the shown child and the one it would flip to, so either is ready
                // before the animation.
                setUpView(getChildAt(getHiddenChild()));
            }
        }
    }

    /**
     * @return index of the hidden child view of a flipper.
     */
    private int getHiddenChild() {
        // Assumes two children. Displayed 0 gives hidden 1, and any other index gives 0; with
        // displayed 2, hidden is 0.
        return getDisplayedChild() == 0 ? 1 : 0;
    }

    /**
     * @param view bind the view given the adapter.
     */
    private void setUpView(final View view) {
        if (null != mAdapter) {
           mAdapter.bindView(view);
        }
    }
}
