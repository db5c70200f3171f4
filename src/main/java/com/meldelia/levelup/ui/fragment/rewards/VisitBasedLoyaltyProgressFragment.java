package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LoyaltyProgress;
import com.meldelia.levelup.app.VisitBasedLoyaltyProgressListener;
import com.meldelia.levelup.app.CampaignVisits;
import com.meldelia.levelup.app.VisitBasedCampaignLoaderCallbacks;
import com.meldelia.levelup.app.VisitBasedLoyaltyLoaderCallbacks;
import com.meldelia.levelup.app.VisitBasedUserStateLoaderCallbacks;
import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import android.support.v4.app.LoaderManager;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Combines user state, campaign and loyalty from three loaders. The progress view is fed only once
 * all three values and the view are present.
 */
public final class VisitBasedLoyaltyProgressFragment extends
        AbstractContentFragment {

    /**
     * ID for the first loader.
     */
    public static final int userStateLoaderId = IdGenerator.generateId();

    /**
     * ID for the second loader.
     */
    public static final int loyaltyLoaderId = IdGenerator.generateId();

    /**
     * ID for the third loader.
     */
    public static final int campaignLoaderId = IdGenerator.generateId();

    /**
     * The progress view.
     */
    private VisitBasedLoyaltyProgressListener progressView;

    /**
     * The user state the progress is based on.
     */
    private UserState userState;

    /**
     * The campaign details the progress is based on.
     */
    private CampaignV15 campaign;

    /**
     * The loyalty the progress is based on.
     */
    private Loyalty loyalty;

    /**
     * Show the loading progress.
     * 
     * @param fragment the fragment.
     */
    public static void showLoading(final VisitBasedLoyaltyProgressFragment fragment) {
        fragment.setLoading(true);
    }

    /**
     * Update the campaign.
     * 
     * @param fragment the fragment.
     * @param campaign the campaign details.
     */
    public static void setCampaign(final VisitBasedLoyaltyProgressFragment fragment,
            final CampaignV15 campaign) {
        // Each setter stores its value and retries the update, so the three results may arrive in
        // any order.
        fragment.campaign = campaign;
        fragment.updateViews();
    }

    /**
     * Update the loyalty progress.
     * 
     * @param fragment the fragment.
     * @param loyalty the loyalty.
     */
    public static void setLoyalty(final VisitBasedLoyaltyProgressFragment fragment,
            final Loyalty loyalty) {
        fragment.loyalty = loyalty;
        fragment.updateViews();
    }

    /**
     * Update the user state.
     * 
     * @param fragment the fragment.
     * @param userState the user state.
     */
    public static void setUserState(final VisitBasedLoyaltyProgressFragment fragment,
            final UserState userState) {
        fragment.userState = userState;
        fragment.updateViews();
    }

    /**
     * Show the loading progress.
     * 
     * @param fragment the fragment.
     */
    public static void showUserStateLoading(final VisitBasedLoyaltyProgressFragment fragment) {
        fragment.setLoading(true);
    }

    /**
     * Show the loading progress.
     * 
     * @param fragment the fragment.
     */
    public static void showCampaignLoading(final VisitBasedLoyaltyProgressFragment fragment) {
        fragment.setLoading(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_visit_based_loyalty_progress, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);
        // The three loader IDs come from IdGenerator in field declaration order when the class
        // loads. Each loader reports back through the callbacks object given here.
        final LoaderManager loaderManager = getLoaderManager();
        loaderManager.initLoader(userStateLoaderId, null,
                new VisitBasedUserStateLoaderCallbacks(this));
        loaderManager.initLoader(loyaltyLoaderId, null,
                new VisitBasedLoyaltyLoaderCallbacks(this));
        loaderManager.initLoader(campaignLoaderId, null,
                new VisitBasedCampaignLoaderCallbacks(this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        setLoading(false);
        // The layout's view with this ID must implement VisitBasedLoyaltyProgressListener, or the cast throws.
        progressView =
                (VisitBasedLoyaltyProgressListener) view
                        .findViewById(LevelUpViewIds.levelup_visit_based_loyalty_progress_view);
        // Data may have arrived before the view existed. This replays it now that the view is set.
        updateViews();
    }

    /**
     * Update the progress view once all data and the view are available.
     */
    private void updateViews() {
        // Any null value ends the update with nothing sent, so a loader that never delivers leaves
        // the view without data.
        if (null == userState || null == campaign || null == progressView
                || null == loyalty) {
            return;
        }
        // The user state and campaign event always goes before the loyalty result. Both are sent
        // again whenever any one value changes.
        progressView.onCampaignVisits(new CampaignVisits(userState, campaign));
        progressView.onLoyaltyProgress(new LoyaltyProgress(getActivity(), loyalty));
        setLoading(true);
    }
}
