/*
 * Supplies and receives the user state loader of the visit-based loyalty fragment. onCreateLoader
 * builds a UserStateLoader keyed on the same campaign id resource the campaign loader uses.
 * onLoadFinished passes a non-null state to the fragment's static setUserState, then calls
 * showUserStateLoading. onLoaderReset only checks the id. Any id other than userStateLoaderId
 * raises an AssertionError in each callback.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.ui.fragment.rewards.VisitBasedLoyaltyProgressFragment;

/**
 * Callbacks of the visit-based loyalty page's user state loader.
 */
public final class VisitBasedUserStateLoaderCallbacks implements LoaderCallbacks<UserState> {

    /**
     * The fragment showing the visit-based loyalty progress.
     */
    final VisitBasedLoyaltyProgressFragment fragment;

    /**
     * @param frag the fragment showing the visit-based loyalty progress.
     */
    public VisitBasedUserStateLoaderCallbacks(final VisitBasedLoyaltyProgressFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<UserState> onCreateLoader(final int id, final Bundle args) {
        if (VisitBasedLoyaltyProgressFragment.userStateLoaderId != id) {
            throw new AssertionError();
        }

        // Both this loader and the campaign loader read levelup_visit_based_loyalty_campaign_id,
        // so the user state and the campaign refer to one campaign.
        return new UserStateLoader(fragment.getActivity(), fragment.getResources()
                .getInteger(LevelUpIntegerResources.levelup_visit_based_loyalty_campaign_id));
    }

    @Override
    public void onLoadFinished(final Loader<UserState> loader, final UserState data) {
        // Stops before touching the fragment when its activity is finishing.
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (VisitBasedLoyaltyProgressFragment.userStateLoaderId != loader.getId()) {
            throw new AssertionError();
        }

        // Only a non-null user state reaches the fragment; on null it keeps any earlier value.
        if (null != data) {
            VisitBasedLoyaltyProgressFragment.setUserState(fragment, data);
            VisitBasedLoyaltyProgressFragment.showUserStateLoading(fragment);
        }
    }

    @Override
    public void onLoaderReset(final Loader<UserState> loader) {
        // No user state is cleared on reset.
        if (VisitBasedLoyaltyProgressFragment.userStateLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
