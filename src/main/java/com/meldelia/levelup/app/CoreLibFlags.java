package com.meldelia.levelup.app;

/**
 * Build flags of the LevelUp core library for this build (a development build, not ProGuarded).
 */
public final class CoreLibFlags {

    /**
     * True in development builds: a configured fake payment token
     * ({@code levelup_url_fake_payment_token}) may be shown and screen capture of the code is
     * then allowed.
     */
    public static final boolean DEBUG = true;

    /**
     * Whether the code screen encodes the configured fake payment token instead of the user's.
     * It only applies when {@link QrCodeConfig#getFakePaymentToken} gives a token.
     */
    public static final boolean prefixEnabled = true;

    /**
     * Whether a tip given to the code is checked against the tip amounts the app offers.
     */
    public static final boolean tipValidationEnabled = true;

    /**
     * Whether a selected tip percentage is saved as the user's last tip.
     */
    public static final boolean recordTips = false;

    private CoreLibFlags() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }
}
