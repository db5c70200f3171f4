/*
 * Rewards screen: a ViewPager of reward pages with matching action bar tabs, plus background
 * refreshes of loyalty and campaign data on first creation. Selecting a tab moves the pager, and
 * page changes are reported to a NavigationItemSelector given the same action bar. Each refresh
 * pairs a request with a refresh callback and hands both, with a content URI and a selection on
 * one column, to a LevelUpWorkerFragment. Two integer resources decide which refreshes run, and a
 * value of zero turns a refresh off.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.internal.widget.CapitalizingTextView;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.CampaignRequestConfig;
import com.meldelia.levelup.app.CampaignV15ContentHelper;
import com.meldelia.levelup.app.LoyaltyContentHelper;
import com.meldelia.levelup.app.LoyaltyRequestBuilder;
import com.meldelia.levelup.app.UserStateContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.NavigationItemSelector;
import com.meldelia.levelup.app.RewardsPagerAdapter;
import com.meldelia.levelup.app.FontApplier;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.callback.CampaignV15RefreshCallback;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.callback.UserStateRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Locale;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.R;

/** Activity showing the Rewards screen. */
public final class RewardsActivity extends NavigationDrawerActivity
        implements ActionBar.TabListener {

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections.
     */
    RewardsPagerAdapter sectionsAdapter;

    /**
     * The {@link android.support.v4.view.ViewPager} that will display the
     * object collection.
     */
    ViewPager viewPager;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_rewards);
        setTitle(StringResources.levelup_title_rewards);
        final ActionBar actionBar = getSupportActionBar();

        // Puts the action bar in tab mode so the tabs added below are shown.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // The adapter's mFragmentClasses and mTabTitles arrays drive both the pages and the tabs
        // built below.
        sectionsAdapter = new RewardsPagerAdapter(getSupportFragmentManager(), this);

        // Set up the ViewPager, attaching the adapter and setting up a listener
        // for when the
        // user swipes between sections.
        viewPager = (ViewPager) findViewById(LevelUpViewIds.pager);
        viewPager.setAdapter(sectionsAdapter);
        viewPager.setOnPageChangeListener(new NavigationItemSelector(this, actionBar));

        // An empty string means no custom tab font; any other value is used as a font asset path.
        final String tabbarFontAssetPath = getResources().getString(StringResources.levelup_font_tabbar);

        // Add tabs to the action bar:
        for (int i = 0; i < sectionsAdapter.mFragmentClasses.length; i++) {
            // There is one tab per page class, and mTabTitles is read at the same index, so it
            // needs at least as many entries as mFragmentClasses.
            final Tab tab = actionBar.newTab();
            tab.setText(sectionsAdapter.mTabTitles[i]);
            // This activity listens to every tab; only onTabSelected acts.
            tab.setTabListener(this);

            // if there is a custom font set, use that:
            if (!tabbarFontAssetPath.isEmpty()) {
                // Custom-styled TextView that will modify the text's capital
                // letters.
                final CapitalizingTextView view = new CapitalizingTextView(this, null, R.attr.actionBarTabTextStyle);

                // sets the tab title
                view.setText(sectionsAdapter.mTabTitles[i]);

                // ellipsize the text and center it vertically
                view.setEllipsize(TextUtils.TruncateAt.END);
                // The label wraps its content in both directions and is centred vertically inside
                // the tab.
                final LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                view.setLayoutParams(textViewLayoutParams);

                FontApplier.applyFontFromAsset(this, view, tabbarFontAssetPath);
                // The tab shows this styled view instead of its default text; without a font path,
                // the plain tab text set above is used.
                tab.setCustomView(view);
            }
            // Tabs are added in page order, so tab position i matches pager page i, which
            // onTabSelected relies on.
            actionBar.addTab(tab);
        }

        // Refreshes start only on first creation, so a recreation after a configuration change
        // does not start the requests again.
        if (null == savedInstanceState) {

            // Read as an int resource and widened to long.
            final long merchantId = getResources().getInteger(LevelUpIntegerResources.levelup_locations_list_merchant_id);

            // 0 means that no merchant is configured.
            if (0L != merchantId) {
                final FragmentManager fragmentManager = getSupportFragmentManager();

                final LoyaltyRequestBuilder builder = new LoyaltyRequestBuilder(this, new AccessTokenCacheRetriever());
                // For example, a merchant id of 7 builds the loyalty request for 7, and the attach
                // call below gets the selection merchant_id = ? with the argument "7".
                final AbstractRequest request = builder.build(merchantId);
                // The callback keeps the request and a tag from Preconditions.tagFor.
                final LoyaltyRefreshCallback callback = new LoyaltyRefreshCallback(request, Preconditions.tagFor(LoyaltyRefreshCallback.class));
                // Locale.US keeps the formatted selection text independent of the device locale.
                LevelUpWorkerFragment.attach(fragmentManager, request, callback, LoyaltyContentHelper.getContentUri(this),
                        String.format(Locale.US, "%s = ?", "merchant_id"), new String[] {
                        Long.toString(merchantId),
                        });
            }

            // One campaign id drives two refreshes: the campaign itself and the user's state in
            // that campaign.
            final long visitBasedLoyaltyId = getResources().getInteger(LevelUpIntegerResources.levelup_visit_based_loyalty_campaign_id);

            // 0 means that no campaign is configured.
            if (0L != visitBasedLoyaltyId) {

                // campaign
                FragmentManager fragmentManager = getSupportFragmentManager();

                // Only the context and access token retriever of this config are read below.
                RequestConfig campaignRequestConfig = new CampaignRequestConfig(this, new AccessTokenCacheRetriever());
                
                // Uses API version v15; with the pattern %s/%d, a campaign id of 42 gives the path
                // campaigns/42.
                final LevelUpRequest campaignRequest = new LevelUpRequest(campaignRequestConfig.context,
                        HttpMethod.GET,
                        "v15",
                        Preconditions.format("%s/%d",
                                "campaigns",
                                visitBasedLoyaltyId),
                                null,
                                null,
                                campaignRequestConfig.accessTokenRetriever);

                CampaignV15RefreshCallback campaignCallback =  
                        new CampaignV15RefreshCallback(campaignRequest, Preconditions.tagFor(CampaignV15RefreshCallback.class));
                
                // Campaign rows are selected by id, with the same campaign id as the argument.
                LevelUpWorkerFragment.attach(fragmentManager,
                        campaignRequest,
                        campaignCallback,
                        CampaignV15ContentHelper.getContentUri(this),
                        String.format(Locale.US, "%s = ?", "id"),
                        new String[] { Long.toString(visitBasedLoyaltyId) });
                
                // user-state
                fragmentManager = getSupportFragmentManager();

                // A plain RequestConfig is used here, unlike the CampaignRequestConfig for the
                // campaign; again only its context and token retriever are read.
                RequestConfig userStateRequestConfig = new RequestConfig(this, new AccessTokenCacheRetriever());
                
                // With campaign id 42, the pattern %s/%d/%s gives campaigns/42/user_state.
                final LevelUpRequest userStateRequest = new LevelUpRequest(userStateRequestConfig.context,
                        HttpMethod.GET,
                        "v15",
                        Preconditions.format("%s/%d/%s",
                                "campaigns",
                                visitBasedLoyaltyId,
                                "user_state"),
                                null,
                                null,
                                userStateRequestConfig.accessTokenRetriever);

                // Unlike the other two callbacks, this one also receives the campaign id.
                UserStateRefreshCallback userStateCallback =
                        new UserStateRefreshCallback(userStateRequest,
                                Preconditions.tagFor(UserStateRefreshCallback.class),
                                visitBasedLoyaltyId);
                
                // User state rows are selected by campaign_id.
                LevelUpWorkerFragment.attach(fragmentManager,
                        userStateRequest,
                        userStateCallback,
                        UserStateContentHelper.getContentUri(this),
                        String.format(Locale.US, "%s = ?", "campaign_id"),
                        new String[] { Long.toString(visitBasedLoyaltyId) });
                
            }

        }
    }

    /**
     * Tapping the current tab again does nothing.
     */
    @Override
    public final void onTabReselected(final Tab tab, final FragmentTransaction transaction) {
    }

    /**
     * Maps the tab position straight to the pager index.
     */
    @Override
    public final void onTabSelected(final Tab tab, final FragmentTransaction transaction) {
        // When the given tab is selected, switch to the corresponding page in
        // the ViewPager.
        viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing happens when a tab loses selection; the pager moves on the next selection.
     */
    @Override
    public final void onTabUnselected(final Tab tab, final FragmentTransaction transaction) {
    }

}
