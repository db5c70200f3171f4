/*
 * Bridges a support-library loader to an assimilation fragment: onCreateLoader builds a
 * CampaignLoader for a campaign id read from an integer resource, and onLoadFinished reveals the
 * fragment's content and hands it the loaded campaign. Each callback checks the loader id against
 * the fragment's LOADER_ID, so an instance must only be registered under that id or it throws
 * AssertionError.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks for {@link AbstractAssimilationFragment}.
 */
public final class AssimilationLoaderCallbacks implements LoaderCallbacks<Campaign> {

    /**
     * Fragment instance.
     */
    final AbstractAssimilationFragment fragment;

    /**
     * Create a new {@link AssimilationLoaderCallbacks}.
     *
     * @param frag the {@link AbstractAssimilationFragment} instance.
     */
    public AssimilationLoaderCallbacks(final AbstractAssimilationFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<Campaign> onCreateLoader(final int id, final Bundle args) {
        if (AbstractAssimilationFragment.LOADER_ID != id) {
            throw new AssertionError();
        }

        // The campaign to load is set by the levelup_assimilation_campaign_id resource, so
        // pointing at another campaign is a resource change, not a code change.
        return new CampaignLoader(fragment.getActivity(),
                fragment.getActivity().getResources().getInteger(
                        LevelUpIntegerResources.levelup_assimilation_campaign_id));
    }

    @Override
    public void onLoadFinished(final Loader<Campaign> loader,
            final Campaign campaign) {

        // Sanity check
        if (AbstractAssimilationFragment.LOADER_ID != loader.getId()) {
            throw new AssertionError();
        }

        // Don't do anything if we're finishing.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        // A null campaign leaves the content hidden, because setContentShown is only called when
        // there is something to show.
        if (null != campaign) {
            fragment.setContentShown(true);
            AbstractAssimilationFragment.showCampaign(fragment, campaign);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Campaign> loader) {
        // Sanity check
        if (AbstractAssimilationFragment.LOADER_ID != loader.getId()) {
            throw new AssertionError();
        }
    }
}
