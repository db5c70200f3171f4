package com.meldelia.levelup.app;

/**
 * A unit distances are shown in.
 */
public enum DistanceUnit {
    /**
     * Statute miles.
     */
    MILE
}
