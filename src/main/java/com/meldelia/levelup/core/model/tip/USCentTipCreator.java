/*
 * Stores a USCentTip in a parcel as one int, its amount in cents. USCentTip.writeToParcel writes
 * through this class, and createFromParcel reads that int back.
 */
package com.meldelia.levelup.core.model.tip;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link USCentTip}.
 */
final class USCentTipCreator implements Parcelable.Creator<USCentTip> {
    @Override
    public USCentTip[] newArray(final int size) {
        return new USCentTip[size];
    }

    @Override
    public USCentTip createFromParcel(final Parcel parcel) {
        // Reads back the single int that writeToParcel writes; a negative value makes the Tip
        // constructor throw.
        return new USCentTip(parcel.readInt());
    }

    void writeToParcel(final Parcel dest, final int flags, final USCentTip value) {
        dest.writeInt(value.getValue());
    }
}
