/*
 * Scan screen host with the navigation drawer; after the base setup, it only sets the scan layout
 * and title.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.NavigationDrawerActivity;

/**
 * Lets the user scan a code.
 */
public class ScanActivity extends NavigationDrawerActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_scan);
        setTitle(StringResources.levelup_title_scan);
    }
}
