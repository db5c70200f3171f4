/*
 * Fragment for the user-profile form. It supplies the layout and runs the submit request in a
 * worker whose UserSubmitCallback stores the returned user and closes the activity.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Fragment implementation for this activity.
 */
public final class UserProfileActivity$UserProfileFragmentImpl extends
        AbstractUserInfoFragment {

    @Override
    protected final int getLayoutId() {
        return LayoutIds.levelup_fragment_user_profile;
    }

    @Override
    protected final LevelUpWorkerFragment<?> createWorkerFragment(
            final AbstractRequest request) {
        // A new callback for each worker, since it needs no state from this fragment.
        return LevelUpWorkerFragment.newInstance(request, new UserProfileActivity$UserSubmitCallback());
    }
}
