package com.meldelia.levelup.app;

/**
 * Told of the loyalty progress to show.
 */
public interface LoyaltyProgressListener {

    /**
     * @param result the loyalty progress.
     */
    void onLoyaltyProgress(LoyaltyProgress result);

}
