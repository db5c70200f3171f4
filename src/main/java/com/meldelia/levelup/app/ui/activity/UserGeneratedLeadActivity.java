package com.meldelia.levelup.app.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;

/**
 * Suggest a business: hosts the form of {@code UserGeneratedLeadFragment} (in its layout).
 */
public final class UserGeneratedLeadActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_user_generated_lead);
        setTitle(AppResourceIds.title_user_generated_lead);
    }
}
