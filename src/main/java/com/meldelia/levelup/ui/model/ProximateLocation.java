package com.meldelia.levelup.ui.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Location;

/**
 * A {@link Location} together with its distance from the device, for location lists and maps.
 */
public final class ProximateLocation implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<ProximateLocation> CREATOR = new ProximateLocationCreator();

    /**
     * The location.
     */
    @NonNull
    public final Location location;

    /**
     * The distance from the device to the location, in metres.
     */
    public final float distance;

    /**
     * @param location the location.
     * @param distance the distance from the device to the location, in metres.
     */
    public ProximateLocation(@NonNull final Location location, final float distance) {
        this.location = Preconditions.checkNotNull(location, "location");
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((ProximateLocationCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest),
                flags, this);
    }
}
