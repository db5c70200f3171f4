/*
 * Writes a ProximateLocation as its location (a nested parcelable) followed by its distance (a
 * float), and reads it back in that same order.
 */
package com.meldelia.levelup.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Location;

/**
 * Parcelable creator for {@link ProximateLocation}.
 */
final class ProximateLocationCreator implements Parcelable.Creator<ProximateLocation> {
    @Override
    public ProximateLocation[] newArray(final int size) {
        return new ProximateLocation[size];
    }

    @Override
    public ProximateLocation createFromParcel(final Parcel parcel) {
        // A parcel whose location reads back as null fails here, before the ProximateLocation
        // constructor runs.
        final Location location = Preconditions.checkNotNull(
                parcel.<Location>readParcelable(Location.class.getClassLoader()));
        final float distance = parcel.readFloat();
        return new ProximateLocation(location, distance);
    }

    void writeToParcel(final Parcel dest, final int flags, final ProximateLocation value) {
        dest.writeParcelable(value.location, flags);
        dest.writeFloat(value.distance);
    }
}
