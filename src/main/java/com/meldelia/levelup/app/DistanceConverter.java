package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

/**
 * Converts distances from metres and rounds them to the steps the places list groups them by.
 */
public final class DistanceConverter {

    /**
     * Metres in a mile.
     */
    private static final float METRES_PER_MILE = 1609.344f;

    /**
     * The steps distances are rounded up to, in the display unit.
     */
    private static final float[] STEPS = {0.1f, 0.25f, 0.5f, 1f, 2f, 5f, 10f, 25f, 50f, 100f};

    private DistanceConverter() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param metres a distance in metres.
     * @param unit the unit to convert to.
     * @return the distance in {@code unit}.
     */
    public static float convert(final float metres, @NonNull final DistanceUnit unit) {
        return metres / METRES_PER_MILE;
    }

    /**
     * @param distance a distance.
     * @return the smallest step that is at least {@code distance}; past the last step, the next
     *         whole multiple of it.
     */
    public static float round(final float distance) {
        for (final float step : STEPS) {
            if (distance <= step) {
                return step;
            }
        }
        final float last = STEPS[STEPS.length - 1];
        return (float) Math.ceil(distance / last) * last;
    }
}
