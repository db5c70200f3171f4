/*
 * Stores a PercentageTip in a parcel as one int, its percent value. PercentageTip.writeToParcel
 * writes through this class, and createFromParcel reads that int back.
 */
package com.meldelia.levelup.core.model.tip;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link PercentageTip}.
 */
final class PercentageTipCreator implements Parcelable.Creator<PercentageTip> {
    @Override
    public PercentageTip[] newArray(final int size) {
        return new PercentageTip[size];
    }

    @Override
    public PercentageTip createFromParcel(final Parcel parcel) {
        // Reads back the single int that writeToParcel writes; a negative value makes the Tip
        // constructor throw IllegalArgumentException.
        return new PercentageTip(parcel.readInt());
    }

    void writeToParcel(final Parcel dest, final int flags, final PercentageTip value) {
        dest.writeInt(value.getValue());
    }
}
