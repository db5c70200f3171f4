/*
 * Parcels a CreditCardsList as one typed list of its cards, with each card written by CreditCard's
 * creator, and rebuilds the CreditCardsList from that list.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link CreditCardsList}.
 */
final class CreditCardsListCreator implements Parcelable.Creator<CreditCardsList> {
    @Override
    public CreditCardsList[] newArray(final int size) {
        return new CreditCardsList[size];
    }

    @Override
    public CreditCardsList createFromParcel(final Parcel parcel) {
        // The list read here is copied by the CreditCardsList constructor into an unmodifiable
        // list, and card order is kept.
        return new CreditCardsList(
                Preconditions.checkNotNull(parcel.createTypedArrayList(CreditCard.CREATOR)));
    }

    void writeToParcel(final Parcel dest, final int flags, final CreditCardsList value) {
        dest.writeTypedList(value.getCreditCards());
    }
}
