/*
 * Parcels a LocationCredit as a single long holding its MonetaryValue's cent amount, instead of
 * nesting MonetaryValue as its own parcelable. createFromParcel rebuilds the MonetaryValue from
 * that long.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link LocationCredit}.
 */
final class LocationCreditCreator implements Parcelable.Creator<LocationCredit> {
    @Override
    public LocationCredit[] newArray(final int size) {
        return new LocationCredit[size];
    }

    @Override
    public LocationCredit createFromParcel(final Parcel parcel) {
        final MonetaryValue totalAmountValue = new MonetaryValue(parcel.readLong());
        return new LocationCredit(totalAmountValue);
    }

    void writeToParcel(final Parcel dest, final int flags, final LocationCredit value) {
        dest.writeLong(value.getTotalAmountValue().getAmount());
    }
}
