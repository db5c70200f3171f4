package com.meldelia.levelup.app;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.PagerAdapter;

/**
 * {@code Handler} implementation which automatically scrolls a {@link ViewPager} to the next page
 * after some delay.
 */
@SuppressWarnings("PMD.CallSuperInConstructor")
public final class AutoAdvanceHandler extends Handler implements OnPageChangeListener {

    /**
     * Delay between page advances, in milliseconds.
     */
    private final int delayMillis;

    /**
     * ViewPager for which automatic scrolling is handled.
     */
    @NonNull
    private final ViewPager viewPager;

    /**
     * Constructor.
     *
     * @param viewPager ViewPager to automatically scroll.
     */
    public AutoAdvanceHandler(@NonNull final ViewPager viewPager) {
        delayMillis = 7000;
        this.viewPager = viewPager;

        // Registering here replaces any listener previously set on the pager.
        this.viewPager.setOnPageChangeListener(this);
    }

    /**
     * Schedule the next auto-advance in the {@code ViewPager}, replacing any pending one.
     */
    public final void scheduleNext() {
        // Removing the pending message first keeps at most one advance queued. Repeated calls
        // restart the 7-second delay instead of stacking.
        removeMessages(0);
        sendEmptyMessageDelayed(0, delayMillis);
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                final PagerAdapter adapter = viewPager.getAdapter();

                // With no adapter or no pages, nothing is rescheduled and auto-advance stops until
                // scheduleNext is called again.
                if (null == adapter) {
                    return;
                }

                final int itemCount = adapter.getCount();
                if (0 >= itemCount) {
                    return;
                }

                final int currentPosition = viewPager.getCurrentItem();

                // Wraps around: with 3 pages, position 2 advances to 0.
                final int nextPosition = (currentPosition + 1) % itemCount;

                viewPager.setCurrentItem(nextPosition);

                scheduleNext();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        // Nothing to do.
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset,
            final int positionOffsetPixels) {
        // Nothing to do.
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // State 1 is ViewPager's dragging state. Restarting the delay keeps a page from advancing
        // right after the user drags.
        if (1 == state) {
            scheduleNext();
        }
    }
}
