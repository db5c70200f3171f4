package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.interstitial.ShareInterstitialFragment;

/**
 * Listens for sharing button clicks in a share interstitial.
 */
public final class ShareInterstitialClickListener implements View.OnClickListener {

    /**
     * The fragment whose interstitial we're listening for sharing button clicks on.
     */
    final ShareInterstitialFragment fragment;

    /**
     * @param frag The fragment whose interstitial we're listening for sharing button clicks on.
     */
    public ShareInterstitialClickListener(final ShareInterstitialFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View view) {
        // Each standard button id picks one sharing channel. Unlike the claim listener, an
        // unrecognized id is not treated as an error.
        switch (view.getId()) {
            case android.R.id.button1:
                ShareInterstitialFragment.shareViaEmail(this.fragment);
                break;
            case android.R.id.button2:
                ShareInterstitialFragment.shareViaFacebook(this.fragment);
                break;
            case android.R.id.button3:
                ShareInterstitialFragment.shareViaTwitter(this.fragment);
                break;
            // Clicks from any other view are silently ignored.
            default:
                break;
        }
    }
}
