/*
 * Favorite-location variant of the profile form fragment. It has its own layout but submits
 * through the same UserSubmitCallback as the plain profile screen, so a saved edit stores the
 * returned user and finishes the activity.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFavoriteLocationFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Fragment implementation for this activity.
 */
public final class UserProfileFavoriteLocationActivity$UserProfileFragmentImpl extends
        AbstractUserInfoFavoriteLocationFragment {

    @Override
    protected final int getLayoutId() {
        return LayoutIds.levelup_fragment_user_profile_favorite_location;
    }

    @Override
    protected final LevelUpWorkerFragment<?> createWorkerFragment(
            final AbstractRequest request) {
        return LevelUpWorkerFragment.newInstance(request, new UserProfileActivity$UserSubmitCallback());
    }
}
