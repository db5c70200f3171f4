/*
 * Connects the rewards page to a loyalty loader: onCreateLoader builds a MerchantLoyaltyLoader,
 * and onLoadFinished passes each non-null result to the fragment's static helpers. Every callback
 * checks that the loader's id is the fragment's rewardsLoaderId and throws AssertionError for any
 * other, so these callbacks serve that one loader only.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.fragment.rewards.RewardsProgressFragment;

/**
 * Callbacks of the rewards page's loyalty loader.
 */
public final class RewardsProgressLoaderCallbacks implements LoaderCallbacks<Loyalty> {

    /**
     * The fragment showing the rewards progress.
     */
    final RewardsProgressFragment fragment;

    /**
     * @param frag the fragment showing the rewards progress.
     */
    public RewardsProgressLoaderCallbacks(final RewardsProgressFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        if (RewardsProgressFragment.rewardsLoaderId != id) {
            throw new AssertionError();
        }

        // The merchant id is read from an integer resource, so the build's resources decide which
        // merchant's loyalty is loaded.
        return new MerchantLoyaltyLoader(fragment.getActivity(), fragment.getResources()
                .getInteger(LevelUpIntegerResources.levelup_locations_list_merchant_id));
    }

    @Override
    public void onLoadFinished(final Loader<Loyalty> loader, final Loyalty data) {
        // This return comes before the id check, so a result that arrives while the activity
        // finishes is dropped without any check.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (RewardsProgressFragment.rewardsLoaderId != loader.getId()) {
            throw new AssertionError();
        }

        // A null result leaves the fragment as it was.
        if (null != data) {
            RewardsProgressFragment.updateRewards(fragment, data);
            RewardsProgressFragment.showLoading(fragment);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Loyalty> loader) {
        if (RewardsProgressFragment.rewardsLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
