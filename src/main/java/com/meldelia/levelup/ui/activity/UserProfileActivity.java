package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;

/**
 * Activity that displays a form for editing the currently logged in User.
 */
public class UserProfileActivity extends AbstractSecureLevelUpActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Subclasses that call this and then set their own layout replace this one.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_user_profile);
        setTitle(StringResources.levelup_title_user_profile);
    }

    @Override
    protected final void onAppLockChanged(final boolean locked) {
        /* no-op */
    }
}
