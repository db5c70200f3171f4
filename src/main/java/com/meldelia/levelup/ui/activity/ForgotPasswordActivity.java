/*
 * Hosts the forgot-password form: on first creation it adds the form fragment to the content
 * container, with the intent's extras as its arguments.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;

/**
 * Hosts the forgot-password form (action {@code levelup_activity_forgot_password}); the intent's
 * extras are the form's arguments.
 */
public final class ForgotPasswordActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_forgot_password);
        setTitle(StringResources.levelup_title_forgot_password);

        // On recreation the fragment manager restores the fragment and its arguments, so it is
        // added only once.
        if (null == savedInstanceState) {
            final ForgotPasswordActivity$ForgotPasswordFragmentImpl fragment =
                    new ForgotPasswordActivity$ForgotPasswordFragmentImpl();
            // With no extras, getExtras returns null and the fragment gets no arguments.
            fragment.setArguments(getIntent().getExtras());
            // Added without a tag, so it can be found only by its container ID.
            getSupportFragmentManager().beginTransaction()
                    .add(LevelUpViewIds.levelup_activity_content, fragment).commit();
        }
    }
}
