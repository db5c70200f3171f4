/*
 * Places distance headers. For each location it compares the rounded distance in miles with that
 * of the previous location. When the two differ, it inserts a header that carries the new
 * distance, so a run of locations with equal rounded distances shares one header.
 */
package com.meldelia.levelup.app;

import android.widget.ListAdapter;

import com.meldelia.levelup.ui.model.ProximateLocation;

final class DistanceHeaderUpdater
        implements HeaderUpdater<Float, ListAdapter> {

    @Override
    public final void updateHeaders(
            final AbstractHeaderListAdapter<Float, ListAdapter> list,
            final HeaderInserter<Float, ListAdapter> inserter,
            final Object object, final Object last, final int position) {

        final ProximateLocation data = (ProximateLocation) object;
        final ProximateLocation prev = (ProximateLocation) last;
        final float lastDistance;

        // The first item has no previous item, and -1 stands in for that missing distance, so the
        // first item's distance normally differs and gets a header.
        if ((null == last) || (null == prev)) {
            lastDistance = -1;
        } else {
            lastDistance = normalizeDistance(DistanceConverter.convert(prev.distance,
                            DistanceUnit.MILE));
        }

        final float distance = normalizeDistance(DistanceConverter.convert(data.distance,
                DistanceUnit.MILE));

        // The comparison uses the rounded values, so locations whose raw distances differ slightly
        // can still share a header.
        if (lastDistance != distance) {
            inserter.insertHeader(Float.valueOf(distance), position);
        }
    }

    /**
     * Round {@code distance}, treating a distance of 0 as 0.0001.
     *
     * @param distance the raw distance.
     * @return the normalized distance.
     */
    private static float normalizeDistance(final float distance) {
        // A distance of exactly zero is rounded as 0.0001 instead.
        return 0f == distance ? DistanceConverter
                .round(0.0001f) : DistanceConverter
                .round(distance);
    }
}
