/*
 * Plugs the favorite location variants into RegistrationFlowActivity: the base class gets its
 * registration and optional user info fragments from the two factory methods here. onCreate sets
 * this flow's layout and title after the base setup has run.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;

/**
 * Registration flow whose optional user info step asks for a favorite location.
 */
public final class RegistrationFlowFavoriteLocationActivity extends RegistrationFlowActivity {

    /**
     * The optional user info fragment.
     */
    @Override
    protected final AbstractUserInfoFragment createUserInfoFragment() {
        // A new instance is returned on each call; none is cached.
        return new RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl();
    }
    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_registration_flow_favorite_location);
        setTitle(StringResources.levelup_title_registration);
    }

    /**
     * The registration fragment.
     */
    @Override
    protected final AbstractRegistrationFragment createRegistrationFragment() {
        // This fragment's sign-up path casts its host to this activity, so it must be created
        // here.
        return new RegistrationFlowFavoriteLocationActivity$RegistrationFavoriteLocationFragmentImpl();
    }
}
