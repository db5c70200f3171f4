/*
 * Orders preview size candidates by aspect-ratio delta, smallest first, and breaks ties by
 * resolutionDelta, so ratio-matching sizes sort ahead.
 */
package com.meldelia.levelup.app;

import java.util.Comparator;

/**
 * A comparator for {@link PreviewSizeCandidate}s.
 */
public final class PreviewSizeComparator implements Comparator<PreviewSizeCandidate> {

    /**
     * Comparator constructor.
     */
    public PreviewSizeComparator() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(final PreviewSizeCandidate left, final PreviewSizeCandidate right) {
        int result = Float.compare(left.ratioDelta, right.ratioDelta);

        if (0 == result) {
            // resolutionDelta is signed, so a lower value wins: with equal ratios, -100 sorts
            // before 50.
            if (left.resolutionDelta < right.resolutionDelta) {
                result = -1;
            } else if (left.resolutionDelta > right.resolutionDelta) {
                result = 1;
            } else {
                result = 0;
            }
        }

        return result;
    }
}
