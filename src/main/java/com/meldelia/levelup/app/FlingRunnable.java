package com.meldelia.levelup.app;

import android.widget.Scroller;

import com.meldelia.levelup.app.ui.view.tip.Gallery;

/**
 * Responsible for fling behavior. Use {@link #startUsingDistance(int)} to
 * initiate a scroll. Each frame of the scroll is handled in {@link #run()}. A
 * FlingRunnable will keep re-posting itself until the fling is done.
 */
public final class FlingRunnable implements Runnable {
    /**
     * Tracks the decay of a fling scroll.
     */
    public final Scroller mScroller;

    /**
     * X value reported by mScroller on the previous fling.
     */
    public int mLastFlingX;

    /**
     * Gallery operated on.
     */
    public final Gallery gallery;

    /**
     * Create a new fling runnable.
     * 
     * @param gal The gallery the runnable will operate on.
     */
    public FlingRunnable(final Gallery gal) {
        gallery = gal;
        mScroller = new Scroller(gallery.getContext());
    }

    /**
     * Helper that ends the fling without scrolling into slots.
     * 
     * @param flingRunnable The fling runnable to stop.
     */
    public static void stopFling(final FlingRunnable flingRunnable) {
        flingRunnable.cancelFling();
        flingRunnable.endFling(false);
    }

    /**
     * Helper that gets the {@code Scroller}.
     * 
     * @param flingRunnable The fling runnable to get the scroller from.
     * @return The fling runnable's scroller.
     */
    public static Scroller getScroller(final FlingRunnable flingRunnable) {
        return flingRunnable.mScroller;
    }

    /**
     * Remove any pending frame of this runnable from the gallery.
     */
    public void cancelFling() {
        gallery.removeCallbacks(this);
    }

    /**
     * Start scrolling using dist to define distance.
     * @param distance The scroll distance.
     */
    public void startUsingDistance(final int distance) {
        if (distance == 0) {
            return;
        }

        cancelFling();

        mLastFlingX = 0;

        mScroller.startScroll(0, 0, -distance, 0, Gallery.getAnimationDuration(gallery));
        gallery.post(this);
    }

    /**
     * End scroll method.
     * 
     * @param scrollIntoSlots Whether to scroll into slots.
     */
    public void endFling(final boolean scrollIntoSlots) {
        mScroller.forceFinished(true);

        if (scrollIntoSlots) {
            Gallery.scrollIntoSlots(gallery);
        }
    }

    @Override
    public void run() {
        if (gallery.itemCount == 0) {
            endFling(true);
            return;
        }

        Gallery.resetShouldStopFling(gallery);

        final boolean more = mScroller.computeScrollOffset();
        final int x = mScroller.getCurrX();

        // Flip sign to convert finger direction to list items direction
        // (e.g. finger moving down means list is moving towards the top)
        int delta = mLastFlingX - x;

        // Pretend that each frame of a fling scroll is a touch scroll
        if (delta > 0) {
            // Moving towards the left. Use first view as mDownTouchPosition
            Gallery.setDownTouchPosition(gallery, Gallery.isRtl(gallery)
                    ? gallery.firstPosition + gallery.getChildCount() - 1
                    : gallery.firstPosition);

            // Don't fling more than 1 screen
            delta = Math.min(gallery.getWidth() - gallery.getPaddingLeft()
                    - gallery.getPaddingRight() - 1, delta);
        } else {
            // Moving towards the right. Use last view as mDownTouchPosition
            Gallery.setDownTouchPosition(gallery, Gallery.isRtl(gallery) ? gallery.firstPosition
                    : gallery.firstPosition + gallery.getChildCount() - 1);

            // Don't fling more than 1 screen
            delta = Math.max(-(gallery.getWidth() - gallery.getPaddingRight()
                    - gallery.getPaddingLeft() - 1), delta);
        }

        gallery.trackMotionScroll(delta);

        if (more && !Gallery.shouldStopFling(gallery)) {
            mLastFlingX = x;
            gallery.post(this);
        } else {
            endFling(true);
        }
    }
}
