/*
 * Shows the refer-a-friend screen. On first creation only, it attaches a worker fragment that
 * refreshes the campaign whose id is read from an integer resource.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.meldelia.levelup.app.CampaignContentHelper;
import com.meldelia.levelup.app.CampaignRequestConfig;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.CampaignRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Locale;
import android.support.v4.app.FragmentManager;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpIntegerResources;

public class ReferAFriendActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_refer_a_friend);
        setTitle(StringResources.levelup_title_refer_a_friend);

        // After recreation nothing is attached here, so the campaign worker fragment is only
        // attached on a fresh start of the activity.
        if (null == savedInstanceState) {

            final Context applicationContext = getApplicationContext();
            final FragmentManager supportFragmentManager = getSupportFragmentManager();

            final int id = applicationContext.getResources().getInteger(
                    LevelUpIntegerResources.levelup_refer_a_friend_campaign_id);

            final CampaignRequestConfig config = new CampaignRequestConfig(applicationContext,
                    new AccessTokenCacheRetriever());

            final AbstractRequest request = config.getCampaignRequest(id);

            // The worker fragment gets the campaign content URI and a selection of id = ? bound to
            // the campaign id as a decimal string, for example "42" for id 42; the callback is
            // tagged with its own class name.
            LevelUpWorkerFragment.attach(supportFragmentManager,
                    request,
                    new CampaignRefreshCallback(request, CampaignRefreshCallback.class.getName()),
                            CampaignContentHelper.getContentUri(applicationContext),
                    String.format(Locale.US, "%s = ?", "id"),
                    new String[] { Integer.toString(id) });

        }
    }
}
