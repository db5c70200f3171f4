/*
 * Dispatches clicks on the claim success screen's buttons to static actions of
 * ClaimSuccessFragment, chosen by the clicked view's id.
 */
package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.ClaimSuccessFragment;

/**
 * Click listener for {@link ClaimSuccessFragment}.
 */
public final class ClaimSuccessClickListener implements View.OnClickListener {

    /**
     * Host fragment.
     */
    final ClaimSuccessFragment mFragment;

    /**
     * Default constructor for {@link ClaimSuccessClickListener}.
     *
     * @param fragment Host fragment.
     */
    public ClaimSuccessClickListener(final ClaimSuccessFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public void onClick(final View view) {

        // Clicks that arrive while the fragment is not resumed are dropped, so no action runs
        // while it is paused or being replaced.
        if (!mFragment.isResumed()) {
            return;
        }

        final int vid = view.getId();

        // The places button calls the static onCampaignLoaderReset, which, unlike the other
        // actions, is not given the fragment.
        if (R.id.levelup_claim_success_places == vid) {
            ClaimSuccessFragment.onCampaignLoaderReset();
        } else if (R.id.levelup_claim_success_go_to_code == vid) {
            ClaimSuccessFragment.navigateToLauncher(mFragment);
        } else if (R.id.levelup_claim_success_email_share == vid) {
            ClaimSuccessFragment.shareByEmail(mFragment);
        } else if (R.id.levelup_claim_success_facebook_share == vid) {
            ClaimSuccessFragment.shareOnFacebook(mFragment);
        } else if (R.id.levelup_claim_success_twitter_share == vid) {
            ClaimSuccessFragment.shareOnTwitter(mFragment);
        } else {
            // Any other view id means this listener is attached to a view it does not handle, and
            // it fails at once.
            throw new AssertionError();
        }

    }
}
