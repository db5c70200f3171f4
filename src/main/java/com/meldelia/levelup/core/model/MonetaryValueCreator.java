/*
 * Parcels a MonetaryValue as its cent amount in a single long and rebuilds it from that long.
 * Other creators in this package flatten MonetaryValue fields the same way.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link MonetaryValue}.
 */
final class MonetaryValueCreator implements Parcelable.Creator<MonetaryValue> {
    @Override
    public MonetaryValue[] newArray(final int size) {
        return new MonetaryValue[size];
    }

    @Override
    public MonetaryValue createFromParcel(final Parcel parcel) {
        return new MonetaryValue(parcel.readLong());
    }

    void writeToParcel(final Parcel dest, final int flags, final MonetaryValue value) {
        dest.writeLong(value.getAmount());
    }
}
