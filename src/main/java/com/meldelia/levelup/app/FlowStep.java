package com.meldelia.levelup.app;

/**
 * Defines the request code used for each step of the flow's activity results.
 *
 */
public enum FlowStep {
    CARDIO(0),
    SECURITY(1),
    NOT_PAYMENT_ELIGIBLE(2),
    LOGGED_OUT_LANDING(3),
    REGISTRATION_FLOW(4),
    PERMISSIONS_REQUEST(5);

    /**
     * Requestcode for this flow step.
     */
    public final int requestCode;

    /**
     * @param requestCode potential requestCode
     * @return {@code true} if the passed-in requestCode matches this flow step's requestCode,
     *         {@code false} otherwise.
     */
    public final boolean matchesRequestCode(final int requestCode) {
        return (this.requestCode == requestCode);
    }

    /**
     * Constructor.
     *
     * @param idx index of this step; the request code is offset from it by 1000.
     */
    private FlowStep(final int idx) {
        // The request code is the index plus 1000: CARDIO is 1000 and PERMISSIONS_REQUEST is 1005.
        // Indices must stay unique or two steps match the same result.
        this.requestCode = idx + 1000;
    }
}
