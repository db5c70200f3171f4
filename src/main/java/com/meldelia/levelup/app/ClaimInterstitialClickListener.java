package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.interstitial.ClaimInterstitialFragment;

/**
 * Listens for clicks on buttons in a claim interstitial.
 */
public final class ClaimInterstitialClickListener implements View.OnClickListener {

    /**
     * The fragment whose interstitial we're listening for clicks on.
     */
    final ClaimInterstitialFragment fragment;

    /**
     * @param frag The fragment whose interstitial we're listening for clicks
     *            on.
     */
    public ClaimInterstitialClickListener(final ClaimInterstitialFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View view) {
        // Only the two standard button ids are expected here.
        switch (view.getId()) {
            case android.R.id.button1: {
                ClaimInterstitialFragment.submitClaim(this.fragment);
                break;
            }
            // Finishes the whole host activity, not just the interstitial.
            case android.R.id.button2: {
                fragment.getActivity().finish();
                break;
            }
            // Any other id means the listener was attached to an unexpected view, so it fails
            // loudly.
            default: {
                throw new AssertionError("Unknown view clicked");
            }
        }
    }
}
