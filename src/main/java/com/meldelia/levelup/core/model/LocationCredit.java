package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The credit the user has at one location.
 */
@Value
public class LocationCredit implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<LocationCredit> CREATOR = new LocationCreditCreator();

    /**
     * The total credit usable at the location.
     */
    @FieldMarker
    MonetaryValue totalAmountValue;

    /**
     * @param totalAmountValue the total credit usable at the location.
     */
    public LocationCredit(
            final MonetaryValue totalAmountValue) {
        if (totalAmountValue == null) {
            throw new NullPointerException("totalAmountValue");
        }
        this.totalAmountValue = totalAmountValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((LocationCreditCreator) CREATOR).writeToParcel(
                Preconditions.checkNotNull(dest),
                flags,
                this);
    }
}
