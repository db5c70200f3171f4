package com.meldelia.levelup.app;

import android.widget.SeekBar;

import com.meldelia.levelup.ui.fragment.tip.AbstractSeekbarTipSelectorFragment;

/**
 * Turns the tip seek bar's position into the tip at that position and keeps the tooltip over
 * the thumb.
 */
public final class SeekbarTipProgressListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The tip selector.
     */
    final AbstractSeekbarTipSelectorFragment fragment;

    /**
     * @param fragment the tip selector.
     */
    public SeekbarTipProgressListener(final AbstractSeekbarTipSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress,
            final boolean fromUser) {
        if (fromUser) {
            // The progress is an index into the same amounts the fragment set the seek bar up
            // with.
            fragment.setTipValue(TipAmountsProvider.getAmounts(seekBar.getContext())[progress]);
        } else {
            AbstractSeekbarTipSelectorFragment.updateTooltipPosition(fragment);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Nothing to do.
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Nothing to do.
    }
}
