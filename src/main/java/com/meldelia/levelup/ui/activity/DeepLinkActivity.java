package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.ui.fragment.DeepLinkFragment;

/**
 * Routes a link of the app's URL scheme through {@link DeepLinkFragment}.
 */
public final class DeepLinkActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_deep_link);
    }
}
