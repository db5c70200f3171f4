package com.meldelia.levelup.app;

/**
 * Receives the parts of the visit-based loyalty progress: first the visits, then the loyalty.
 */
public interface SelectionListener {

    /**
     * @param event the user's visits in the campaign.
     */
    void onSelected(CampaignVisits event);

    /**
     * @param result the loyalty.
     */
    void onSelected(LoyaltyProgress result);
}
