/*
 * Writes a CreditCard's fields to a Parcel in constructor order: description, month, year, id,
 * promoted flag and type. It reads them back in the same order to call the constructor.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link CreditCard}.
 */
final class CreditCardCreator implements Parcelable.Creator<CreditCard> {
    @Override
    public CreditCard[] newArray(final int size) {
        return new CreditCard[size];
    }

    @Override
    public CreditCard createFromParcel(final Parcel parcel) {
        // Each required string passes through Preconditions.checkNotNull before it reaches the
        // constructor, which also throws NullPointerException on null.
        final String description = Preconditions.checkNotNull(parcel.readString());
        final String expirationMonth = Preconditions.checkNotNull(parcel.readString());
        final String expirationYear = Preconditions.checkNotNull(parcel.readString());
        final long id = parcel.readLong();
        // The flag travels as an int, 1 for true and 0 for false, so any non-zero int reads back
        // as true.
        final boolean promoted = parcel.readInt() != 0;
        final String type = Preconditions.checkNotNull(parcel.readString());
        return new CreditCard(description, expirationMonth, expirationYear, id, promoted, type);
    }

    void writeToParcel(final Parcel dest, final int flags, final CreditCard value) {
        dest.writeString(value.getDescription());
        dest.writeString(value.getExpirationMonth());
        dest.writeString(value.getExpirationYear());
        dest.writeLong(value.getId());
        dest.writeInt(value.isPromoted() ? 1 : 0);
        dest.writeString(value.getType());
    }
}
