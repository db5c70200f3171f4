/*
 * Color settings screen inside the navigation drawer shell: after the base class's own setup,
 * onCreate sets the color layout and the color title.
 */
package com.meldelia.levelup.app.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;

/**
 * Shows the color settings screen.
 */
public final class ColorSettingActivity extends NavigationDrawerActivity {

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_color);
        setTitle(AppResourceIds.title_color);
    }
}
