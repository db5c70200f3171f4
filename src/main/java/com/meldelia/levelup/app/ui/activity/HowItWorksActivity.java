/*
 * How-it-works screen inside the navigation drawer shell: onCreate sets its layout, then titles
 * the screen through the support action bar rather than setTitle.
 */
package com.meldelia.levelup.app.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;

/**
 * Shows the how-it-works screen.
 */
public final class HowItWorksActivity extends NavigationDrawerActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_how_it_works);
        getSupportActionBar().setTitle(AppResourceIds.how_it_works_title);
    }
}
