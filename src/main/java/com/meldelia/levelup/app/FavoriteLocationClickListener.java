package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractUserInfoFavoriteLocationFragment;

/**
 * Listener for the favorite button.
 */
public final class FavoriteLocationClickListener implements View.OnClickListener {

    /**
     * The host fragment.
     */
    final AbstractUserInfoFavoriteLocationFragment mFragment;

    /**
     * Default constructor for this class.
     *
     * @param fragment Fragment to be bound to this listener.
     */
    public FavoriteLocationClickListener(final AbstractUserInfoFavoriteLocationFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public final void onClick(final View view) {
        // Clicks arriving while the fragment is not resumed are ignored, so no dialog opens over a
        // paused or stopped fragment.
        if (!mFragment.isResumed()) {
            return;
        }

        int id = view.getId();
        // Views with any other id do nothing.
        if (R.id.levelup_user_favorite_location == id) {
            AbstractUserInfoFavoriteLocationFragment.showFavoriteLocationDialog(mFragment);
        }
    }
}
