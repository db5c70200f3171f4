package com.meldelia.levelup.app;

import android.view.MotionEvent;
import android.view.View;

import com.meldelia.levelup.ui.fragment.tip.AbstractSeekbarTipSelectorFragment;

/**
 * Moves the tip tooltip along with the seek bar's thumb while it is touched.
 */
public final class SeekbarTouchListener implements View.OnTouchListener {

    /**
     * The tip selector.
     */
    final AbstractSeekbarTipSelectorFragment fragment;

    /**
     * @param fragment the tip selector.
     */
    public SeekbarTouchListener(final AbstractSeekbarTipSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        AbstractSeekbarTipSelectorFragment.updateTooltipPosition(fragment);
        // The seek bar still handles the touch.
        return false;
    }
}
