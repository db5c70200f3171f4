package com.meldelia.levelup.app;

/**
 * Receives the parts of the visit-based loyalty progress: first the visits, then the loyalty.
 */
public interface VisitBasedLoyaltyProgressListener {

    /**
     * @param event the user's visits in the campaign.
     */
    void onCampaignVisits(CampaignVisits event);

    /**
     * @param result the loyalty.
     */
    void onLoyaltyProgress(LoyaltyProgress result);
}
