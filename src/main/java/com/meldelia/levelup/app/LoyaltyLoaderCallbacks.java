/*
 * Loader callbacks that fetch the user's loyalty for one merchant and push it into a loyalty
 * progress fragment. onCreateLoader builds a MerchantLoyaltyLoader for the merchant id taken from
 * an integer resource. onLoadFinished casts the result to Loyalty and, when it is non-null, calls
 * updateLoyalty and then showLoading.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.fragment.rewards.LoyaltyProgressFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks that receive load events from the current user's loyalty loader.
 */
public final class LoyaltyLoaderCallbacks implements LoaderCallbacks {

    /**
     * The fragment whose loyalty we're loading and updating.
     */
    final LoyaltyProgressFragment fragment;

    /**
     * @param frag The fragment whose loyalty we're loading and updating.
     */
    public LoyaltyLoaderCallbacks(final LoyaltyProgressFragment frag) {
        fragment = frag;
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        if (LoyaltyProgressFragment.loyaltyLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        final Loyalty data = (Loyalty) result;
        // Results delivered while the activity is finishing are dropped before the id is checked.
        if (this.fragment.getActivity().isFinishing()) {
            return;
        }

        // Only the fragment's loyaltyLoaderId is expected here, and any other id fails fast.
        if (LoyaltyProgressFragment.loyaltyLoaderId != loader.getId()) {
            throw new AssertionError();
        }

        // A null result skips both fragment calls, so the progress view keeps its previous state.
        if (data != null) {
            LoyaltyProgressFragment.updateLoyalty(this.fragment, data);
            LoyaltyProgressFragment.showLoading(this.fragment);
        }
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        if (LoyaltyProgressFragment.loyaltyLoaderId != id) {
            throw new AssertionError();
        }

        // The merchant id is read from the same integer resource that CreditLoaderCallbacks uses.
        return new MerchantLoyaltyLoader(fragment.getActivity(), fragment.getActivity().getResources().getInteger(LevelUpIntegerResources.levelup_locations_list_merchant_id));

    }
}
