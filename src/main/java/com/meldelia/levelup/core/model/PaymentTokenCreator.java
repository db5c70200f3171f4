/*
 * Parcels a PaymentToken as its data string followed by its ID. createFromParcel reads them in
 * that order and checks data with Preconditions.checkNotNull, because the PaymentToken constructor
 * rejects a null data.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link PaymentToken}.
 */
final class PaymentTokenCreator implements Parcelable.Creator<PaymentToken> {
    @Override
    public PaymentToken[] newArray(final int size) {
        return new PaymentToken[size];
    }

    @Override
    public PaymentToken createFromParcel(final Parcel parcel) {
        final String data = Preconditions.checkNotNull(parcel.readString());
        final long id = parcel.readLong();
        return new PaymentToken(data, id);
    }

    void writeToParcel(final Parcel dest, final int flags, final PaymentToken value) {
        dest.writeString(value.getData());
        dest.writeLong(value.getId());
    }
}
