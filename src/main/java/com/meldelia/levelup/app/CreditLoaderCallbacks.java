/*
 * Loader callbacks that fetch the user's loyalty for a single merchant and show it as credit in a
 * navigation fragment. onCreateLoader builds a MerchantLoyaltyLoader using a merchant id read from
 * an integer resource. onLoadFinished casts the result to Loyalty and passes it to showCredit.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.fragment.navigation.NavigationListCreditFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Callbacks that receive load events from the current user's credit loader.
 */
public final class CreditLoaderCallbacks implements LoaderCallbacks {

    /**
     * The fragment whose credit we're loading and updating.
     */
    final NavigationListCreditFragment fragment;

    /**
     * @param frag The fragment whose credit we're loading and updating.
     */
    public CreditLoaderCallbacks(final NavigationListCreditFragment frag) {
        fragment = frag;
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        if (NavigationListCreditFragment.loaderId != loader.getId()) {
            throw new AssertionError();
        }
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object result) {
        final Loyalty data = (Loyalty) result;
        // A result that arrives after the activity starts finishing is ignored, so nothing is
        // shown on a closing screen.
        if (this.fragment.getActivity().isFinishing()) {
            return;
        }

        if (NavigationListCreditFragment.loaderId != loader.getId()) {
            throw new AssertionError();
        }

        // A null result, such as a failed load, leaves the credit display as it was.
        if (data != null) {
            NavigationListCreditFragment.showCredit(this.fragment, data);
        }
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        if (NavigationListCreditFragment.loaderId != id) {
            throw new AssertionError();
        }

        // The merchant id comes from the same integer resource that LoyaltyLoaderCallbacks uses,
        // so both fragments load the same merchant's loyalty.
        return new MerchantLoyaltyLoader(Preconditions.checkNotNull(this.fragment.getActivity()),
                this.fragment.getActivity().getResources().getInteger(LevelUpIntegerResources.levelup_locations_list_merchant_id));
    }
}
