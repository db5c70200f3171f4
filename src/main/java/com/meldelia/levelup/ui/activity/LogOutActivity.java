package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.ui.fragment.LogOutFragment;

/**
 * The log-out screen (action string {@code levelup_activity_logout}): hosts the
 * {@link LogOutFragment}, which clears the stored data and then starts the launcher.
 */
public final class LogOutActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_logout);

        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .add(LogOutFragment.newInstance(), LogOutFragment.class.getName()).commit();
        }
    }
}
