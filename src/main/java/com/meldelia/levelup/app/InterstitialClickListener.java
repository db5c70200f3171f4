package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;

/**
 * Listens for clicks on the interstitial button of a receipt.
 */
public final class InterstitialClickListener implements View.OnClickListener {

    /**
     * The receipt fragment.
     */
    final AbstractReceiptFragment fragment;

    /**
     * The interstitial to show.
     */
    final Interstitial interstitial;

    /**
     * @param frag the receipt fragment.
     * @param interstitial the interstitial to show.
     */
    public InterstitialClickListener(final AbstractReceiptFragment frag,
            final Interstitial interstitial) {
        fragment = frag;
        this.interstitial = interstitial;
    }

    @Override
    public void onClick(final View view) {
        AbstractReceiptFragment.showInterstitial(fragment, interstitial);
    }
}
