package com.meldelia.levelup.app;

/**
 * Maps each {@link GeofenceAction} ordinal to its case index for switch statements.
 */
public final class GeofenceActionSwitchMap {
    /**
     * Slots that are never assigned stay 0, so 0 means no case. UPDATE maps to 1 and DELETE to 2.
     */
    public static final int[] $SwitchMap$com$meldelia$levelup$app$GeofenceAction =
            new int[GeofenceAction.values().length];

    static {
        // Each constant has its own try, so a missing constant leaves only its own slot at 0.
        try {
            $SwitchMap$com$meldelia$levelup$app$GeofenceAction[GeofenceAction.UPDATE.ordinal()] = 1;
        } catch (final NoSuchFieldError e) {
            // The constant is missing at runtime; leave it unmapped.
        }
        try {
            $SwitchMap$com$meldelia$levelup$app$GeofenceAction[GeofenceAction.DELETE.ordinal()] = 2;
        } catch (final NoSuchFieldError e) {
            // The constant is missing at runtime; leave it unmapped.
        }
    }
}
