package com.meldelia.levelup.app.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;

/**
 * The logged-out landing screen (action {@code levelup_activity_logged_out_landing}): the slideshow
 * above the login-or-register chooser. The code screen starts it for a result when no user is
 * stored; the chooser sets {@link android.app.Activity#RESULT_OK} once the registration flow has
 * logged a user in, and backing out of it leaves the result canceled.
 */
public final class LoggedOutLandingActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_logged_out_landing);
    }
}
