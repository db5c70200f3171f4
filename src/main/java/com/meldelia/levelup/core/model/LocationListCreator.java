/*
 * Parcels a LocationList as a typed list whose elements are written and read through
 * Location.CREATOR. createFromParcel hands the rebuilt ArrayList to the LocationList constructor,
 * which copies it again into an unmodifiable list.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link LocationList}.
 */
final class LocationListCreator implements Parcelable.Creator<LocationList> {
    @Override
    public LocationList[] newArray(final int size) {
        return new LocationList[size];
    }

    @Override
    public LocationList createFromParcel(final Parcel parcel) {
        return new LocationList(
                Preconditions.checkNotNull(parcel.createTypedArrayList(Location.CREATOR)));
    }

    void writeToParcel(final Parcel dest, final int flags, final LocationList value) {
        dest.writeTypedList(value.getLocations());
    }
}
