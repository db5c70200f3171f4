package com.meldelia.levelup.app;

/**
 * Result callback class.
 */
public interface ResultCallback {

    /**
     * On result complete callback.
     *
     * @param result Result of whatever was loaded.
     */
    void onResult(LoyaltyProgress result);

}
