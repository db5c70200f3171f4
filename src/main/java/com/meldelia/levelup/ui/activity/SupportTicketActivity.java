/*
 * Support ticket screen: on first creation it adds the support ticket fragment into the
 * levelup_activity_content container, tagged by its class name.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import android.support.v4.app.FragmentManager;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * The {@link SupportTicketActivity} class that lets users submit a support
 * ticket.
 */
public class SupportTicketActivity extends NavigationDrawerActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_support_ticket);
        setTitle(StringResources.levelup_title_support);

        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would show two copies.
        if (null == savedInstanceState) {
            final FragmentManager fm = getSupportFragmentManager();
            // commit() schedules the transaction rather than running it at once.
            fm.beginTransaction().add(LevelUpViewIds.levelup_activity_content,
                    new SupportTicketActivity$SupportTicketFragmentImpl(),
                    SupportTicketActivity$SupportTicketFragmentImpl.class.getName()).commit();

        }

    }
}
