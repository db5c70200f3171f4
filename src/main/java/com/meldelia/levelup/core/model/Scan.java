package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A scanned or deep-linked code waiting to be claimed.
 */
@Value
public class Scan implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Scan> CREATOR = new ScanCreator();

    /**
     * The scanned text.
     */
    @FieldMarker
    String data;

    /**
     * @param data the scanned text.
     */
    public Scan(
            final String data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((ScanCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
