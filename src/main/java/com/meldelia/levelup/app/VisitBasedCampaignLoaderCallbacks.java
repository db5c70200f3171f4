/*
 * Supplies and receives the campaign loader of the visit-based loyalty fragment: onCreateLoader
 * builds a CampaignV15Loader for the campaign id read from an integer resource. onLoadFinished
 * passes a non-null campaign to the fragment's static setCampaign and then calls
 * showCampaignLoading. onLoaderReset only checks the id. Every callback throws an AssertionError
 * for any id other than the fragment's campaignLoaderId, so this object serves that one loader
 * only.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.ui.fragment.rewards.VisitBasedLoyaltyProgressFragment;

/**
 * Callbacks of the visit-based loyalty page's campaign loader.
 */
public final class VisitBasedCampaignLoaderCallbacks implements LoaderCallbacks<CampaignV15> {

    /**
     * The fragment showing the visit-based loyalty progress.
     */
    final VisitBasedLoyaltyProgressFragment fragment;

    /**
     * @param frag the fragment showing the visit-based loyalty progress.
     */
    public VisitBasedCampaignLoaderCallbacks(final VisitBasedLoyaltyProgressFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<CampaignV15> onCreateLoader(final int id, final Bundle args) {
        if (VisitBasedLoyaltyProgressFragment.campaignLoaderId != id) {
            throw new AssertionError();
        }

        return new CampaignV15Loader(fragment.getActivity(), fragment.getResources()
                .getInteger(LevelUpIntegerResources.levelup_visit_based_loyalty_campaign_id));
    }

    @Override
    public void onLoadFinished(final Loader<CampaignV15> loader, final CampaignV15 data) {
        // A result arriving while the activity is finishing is dropped before the id check, so a
        // closing screen's fragment is never updated.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (VisitBasedLoyaltyProgressFragment.campaignLoaderId != loader.getId()) {
            throw new AssertionError();
        }

        // A null campaign leaves the fragment untouched.
        if (null != data) {
            VisitBasedLoyaltyProgressFragment.setCampaign(fragment, data);
            VisitBasedLoyaltyProgressFragment.showCampaignLoading(fragment);
        }
    }

    @Override
    public void onLoaderReset(final Loader<CampaignV15> loader) {
        // Reset clears nothing on the fragment; the last campaign set stays in place.
        if (VisitBasedLoyaltyProgressFragment.campaignLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
