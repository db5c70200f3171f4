package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.Value;

/**
 * A page of locations,
 * in the order the web service gave them. Iterating gives the items in that order.
 */
@Value
public class LocationList implements Parcelable, Iterable<Location> {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<LocationList> CREATOR = new LocationListCreator();

    /**
     * The items (unmodifiable).
     */
    @FieldMarker
    List<Location> locations;

    /**
     * @param locations the items; the list is copied.
     */
    public LocationList(final List<Location> locations) {
        if (locations == null) {
            throw new NullPointerException("locations");
        }
        this.locations = Collections.unmodifiableList(new ArrayList<Location>(locations));
    }

    @NonNull
    @Override
    public Iterator<Location> iterator() {
        return locations.iterator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((LocationListCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags,
                this);
    }
}
