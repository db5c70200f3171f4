/*
 * Shows a claim that succeeded and, on first creation, starts a fetch of that claim's campaign.
 * onCreate reads the claim from the intent and adds the display fragment to the content container.
 * It then builds a campaign request for the claim's campaign ID and attaches a worker fragment
 * that runs it with a CampaignRefreshCallback. The worker also gets the campaign content URI and a
 * selection that matches that one ID.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.CampaignContentHelper;
import com.meldelia.levelup.app.CampaignRequestConfig;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.CampaignRefreshCallback;
import com.meldelia.levelup.ui.fragment.ClaimSuccessFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Shows a successful claim in {@link ClaimSuccessFragment} and refreshes the claim's campaign.
 */
public final class ClaimSuccessActivity extends NavigationDrawerActivity {

    /**
     * Required {@link Claim} extra.
     */
    public static final String EXTRA_PARCELABLE_CLAIM = ClaimSuccessActivity.class.getName()
            + ".extra.PARCELABLE_CLAIM";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_claim_success);
        setTitle(StringResources.levelup_title_claim_success);

        // Only on first creation: after a recreation the fragment manager restores both fragments,
        // so adding them again would duplicate the display and the fetch.
        if (null == savedInstanceState) {
            // The claim extra is required and is checked under the label "claim" before any
            // fragment or request uses it.
            final Claim claim = Preconditions.checkNotNull(
                    (Claim) getIntent().getParcelableExtra(EXTRA_PARCELABLE_CLAIM), "claim");
            getSupportFragmentManager().beginTransaction()
                    .add(LevelUpViewIds.levelup_activity_content,
                            ClaimSuccessFragment.newInstance(claim),
                            ClaimSuccessFragment.class.getName()).commit();

            // The request carries the claim's campaign ID and takes its access token from an
            // AccessTokenCacheRetriever.
            final AbstractRequest request = new CampaignRequestConfig(this,
                    new AccessTokenCacheRetriever()).getCampaignRequest(claim.getCampaignId());
            // The same request goes to the worker and to the callback. The selection is "<id
            // column> = ?" with the campaign ID as its only argument, so campaign 42 gives the
            // argument "42".
            LevelUpWorkerFragment.attach(getSupportFragmentManager(), request,
                    new CampaignRefreshCallback(request, CampaignRefreshCallback.class.getName()),
                    CampaignContentHelper.getContentUri(this),
                    Preconditions.format("%s = ?", CampaignContentHelper.COLUMN_ID),
                    new String[] {Long.toString(claim.getCampaignId())});
        }
    }
}
