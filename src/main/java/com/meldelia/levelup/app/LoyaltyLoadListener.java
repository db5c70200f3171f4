package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Loyalty;

/**
 * Told when a merchant's loyalty is loaded.
 */
public interface LoyaltyLoadListener {

    /**
     * @param loyalty the loyalty.
     */
    void onLoyaltyLoaded(@NonNull Loyalty loyalty);
}
