package com.meldelia.levelup.app;

import com.meldelia.levelup.app.ui.fragment.TipSelectorFragmentImpl;

/**
 * Callback to apply the selected tip to the tip selector fragment.
 */
public final class TipSelectorListener implements OnTipClickListener {

    /**
     * TipSelector instance to apply the tip to.
     */
    final TipSelectorFragmentImpl mTipSelector;

    /**
     * Create a new {@link TipSelectorListener} instance.
     * @param tipSelector the TipSelector instance to apply the selected tip amount to.
     */
    public TipSelectorListener(final TipSelectorFragmentImpl tipSelector) {
        mTipSelector = tipSelector;
    }

    @Override
    public void onTipClick(final int percent) {
        // The clicked percent is passed on unchanged; this listener does no range checking of its
        // own.
        mTipSelector.onTipSelected(percent);
    }
}
