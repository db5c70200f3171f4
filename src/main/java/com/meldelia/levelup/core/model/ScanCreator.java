/*
 * Converts a Scan to and from a Parcel as its single data string; the string read back goes
 * through Preconditions.checkNotNull before it reaches the Scan constructor.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Scan}.
 */
final class ScanCreator implements Parcelable.Creator<Scan> {
    @Override
    public Scan[] newArray(final int size) {
        return new Scan[size];
    }

    @Override
    public Scan createFromParcel(final Parcel parcel) {
        final String data = Preconditions.checkNotNull(parcel.readString());
        return new Scan(data);
    }

    void writeToParcel(final Parcel dest, final int flags, final Scan value) {
        dest.writeString(value.getData());
    }
}
