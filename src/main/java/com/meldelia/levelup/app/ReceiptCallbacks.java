package com.meldelia.levelup.app;

import com.meldelia.levelup.core.model.Loyalty;

/**
 * Receives the loyalty shown on a receipt.
 */
public interface ReceiptCallbacks {

    /**
     * @param loyalty the user's loyalty at the merchant.
     */
    void onLoyaltyLoaded(Loyalty loyalty);
}
