package com.meldelia.levelup.shared.wear;

/**
 * Thrown when the Wear data layer cannot be reached or a call to it fails.
 */
public final class WearDataLayerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed.
     */
    public WearDataLayerException(final String message) {
        super(message);
    }
}
