/*
 * Optional user info step of the favorite location flow: it sets the title, supplies its layout
 * and wraps each submit request in a worker fragment whose callback is UserSubmitCallback.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFavoriteLocationFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * This is the optional user info fragment implementation class.
 */
public final class RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl
        extends AbstractUserInfoFavoriteLocationFragment {

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reapplied on every activity creation, including after a recreation.
        getActivity().setTitle(StringResources.levelup_title_optional_user_info);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected final LevelUpWorkerFragment<?> createWorkerFragment(final AbstractRequest request) {
        // Each worker fragment gets a new callback; the callback has no fields, so nothing is
        // shared between requests.
        return LevelUpWorkerFragment.newInstance(request,
                new RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback());
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.levelup_fragment_optional_user_info_favorite_location;
    }
}
