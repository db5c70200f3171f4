package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;

/**
 * The assimilation offer on its own (action {@code levelup_activity_assimilation}, the settings'
 * "Migrate points" row): the offer step of the registration flow, whose campaign it downloads.
 */
public final class AssimilationActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_assimilation);
        setTitle(StringResources.levelup_title_assimilation);

        if (null == savedInstanceState) {
            RegistrationFlowActivity.refreshAssimilationCampaign(this);
        }
    }
}
