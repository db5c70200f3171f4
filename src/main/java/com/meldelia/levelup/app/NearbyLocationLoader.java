package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the cached locations matching a selection, nearest first from a point, as
 * {@link ProximateLocation}s (distance in metres), at most {@code limit} of them.
 */
public final class NearbyLocationLoader extends ContentObservingLoader<List<ProximateLocation>> {

    /**
     * Orders by distance, then by location id for a stable order.
     */
    private static final Comparator<ProximateLocation> BY_DISTANCE =
            new Comparator<ProximateLocation>() {
                @Override
                public int compare(final ProximateLocation lhs, final ProximateLocation rhs) {
                    final int byDistance = Float.compare(lhs.distance, rhs.distance);
                    if (0 != byDistance) {
                        return byDistance;
                    }
                    final long lhsId = lhs.location.getId();
                    final long rhsId = rhs.location.getId();
                    return lhsId < rhsId ? -1 : (lhsId == rhsId ? 0 : 1);
                }
            };

    /**
     * The selection, may be null.
     */
    @Nullable
    private final String mSelection;

    /**
     * The selection's arguments, may be null.
     */
    @Nullable
    private final String[] mSelectionArgs;

    /**
     * The latitude of the point, in degrees.
     */
    private final double mLatitude;

    /**
     * The longitude of the point, in degrees.
     */
    private final double mLongitude;

    /**
     * The most locations to load; 0 or less for all.
     */
    private final int mLimit;

    /**
     * @param context the context.
     * @param selection the selection on the locations table (e.g. category, merchant name), may
     *        be null.
     * @param selectionArgs the selection's arguments, may be null.
     * @param latitude the latitude of the point, in degrees.
     * @param longitude the longitude of the point, in degrees.
     * @param limit the most locations to load; 0 or less for all.
     */
    public NearbyLocationLoader(@NonNull final Context context, @Nullable final String selection,
            @Nullable final String[] selectionArgs, final double latitude,
            final double longitude, final int limit) {
        super(context, LocationContentHelper.getContentUri(context));
        mSelection = selection;
        mSelectionArgs = null == selectionArgs ? null : selectionArgs.clone();
        mLatitude = latitude;
        mLongitude = longitude;
        mLimit = limit;
    }

    @Override
    @Nullable
    protected List<ProximateLocation> load() {
        final List<Location> locations = queryAll(
                LocationContentHelper.getContentUri(getContext()), mSelection, mSelectionArgs,
                null, new CursorReader<List<Location>>() {
                    @Override
                    public List<Location> read(@NonNull final Cursor cursor) {
                        return new LocationCursorFactory(getContext()).fromList(cursor);
                    }
                });
        if (null == locations) {
            return null;
        }

        final List<ProximateLocation> nearby =
                new ArrayList<ProximateLocation>(locations.size());
        final float[] results = new float[1];
        for (final Location location : locations) {
            android.location.Location.distanceBetween(mLatitude, mLongitude,
                    location.getLatitude(), location.getLongitude(), results);
            nearby.add(new ProximateLocation(location, results[0]));
        }
        Collections.sort(nearby, BY_DISTANCE);

        if (mLimit > 0 && nearby.size() > mLimit) {
            return new ArrayList<ProximateLocation>(nearby.subList(0, mLimit));
        }
        return nearby;
    }
}
