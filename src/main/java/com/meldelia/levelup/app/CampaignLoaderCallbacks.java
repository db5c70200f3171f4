/*
 * Loads the Campaign tied to the claim passed in the host ClaimSuccessFragment's arguments and
 * hands it to that fragment. onCreateLoader reads the Claim parcelable and starts a CampaignLoader
 * for its campaign id, and onLoadFinished binds a non-null result to the fragment.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.ui.fragment.ClaimSuccessFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * LoaderCallbacks to load and store a {@link Campaign}.
 */
public final class CampaignLoaderCallbacks implements LoaderCallbacks<Campaign> {

    /**
     * The host fragment for this task callback.
     */
    final ClaimSuccessFragment mFragment;

    /**
     * @param fragment is the host fragment
     */
    public CampaignLoaderCallbacks(final ClaimSuccessFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onLoadFinished(final Loader<Campaign> loader,
            final Campaign data) {

        // Once the host activity is finishing, nothing is bound; a null campaign is also ignored,
        // leaving the screen as it was.
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        if (null != data) {
            ClaimSuccessFragment.bindCampaign(mFragment, data);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Campaign> loader) {

        // noop

    }

    @Override
    public Loader<Campaign> onCreateLoader(final int id, final Bundle args) {

        // The fragment arguments must hold a Claim under the fragment's claim key; if none is
        // there, claim is null and the next line throws.
        final Claim claim = (Claim) mFragment.getArguments().getParcelable(ClaimSuccessFragment.getClaimArgumentKey());

        return new CampaignLoader(mFragment.getActivity(), claim.getCampaignId());

    }

}
