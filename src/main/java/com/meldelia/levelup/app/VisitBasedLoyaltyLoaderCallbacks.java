/*
 * Supplies and receives the loyalty loader of the visit-based loyalty fragment. onCreateLoader
 * builds a MerchantLoyaltyLoader for the merchant id in the levelup_locations_list_merchant_id
 * integer resource. onLoadFinished stores a non-null loyalty through the fragment's static
 * setLoyalty before calling showLoading. onLoaderReset only verifies the id. Each callback throws
 * an AssertionError unless the id matches loyaltyLoaderId.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.fragment.rewards.VisitBasedLoyaltyProgressFragment;

/**
 * Callbacks of the visit-based loyalty page's loyalty loader.
 */
public final class VisitBasedLoyaltyLoaderCallbacks implements LoaderCallbacks<Loyalty> {

    /**
     * The fragment showing the visit-based loyalty progress.
     */
    final VisitBasedLoyaltyProgressFragment fragment;

    /**
     * @param frag the fragment showing the visit-based loyalty progress.
     */
    public VisitBasedLoyaltyLoaderCallbacks(final VisitBasedLoyaltyProgressFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        if (VisitBasedLoyaltyProgressFragment.loyaltyLoaderId != id) {
            throw new AssertionError();
        }

        // The merchant id comes from a different resource than the campaign id used by the
        // campaign and user state loaders.
        return new MerchantLoyaltyLoader(fragment.getActivity(), fragment.getResources()
                .getInteger(LevelUpIntegerResources.levelup_locations_list_merchant_id));
    }

    @Override
    public void onLoadFinished(final Loader<Loyalty> loader, final Loyalty data) {
        // Results are ignored once the activity is finishing.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (VisitBasedLoyaltyProgressFragment.loyaltyLoaderId != loader.getId()) {
            throw new AssertionError();
        }

        // When the load yields null, neither setLoyalty nor showLoading runs.
        if (null != data) {
            VisitBasedLoyaltyProgressFragment.setLoyalty(fragment, data);
            VisitBasedLoyaltyProgressFragment.showLoading(fragment);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Loyalty> loader) {
        // The fragment keeps its loyalty after a reset.
        if (VisitBasedLoyaltyProgressFragment.loyaltyLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
