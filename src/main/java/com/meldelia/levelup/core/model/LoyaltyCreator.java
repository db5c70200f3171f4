/*
 * Parcels a Loyalty as seven primitives: the merchant ID as a long, the progress percent as an
 * int, and each of the five MonetaryValue fields as its cent amount in a long. The read order in
 * createFromParcel must mirror writeToParcel exactly, because the parcel carries no field names.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link Loyalty}.
 */
final class LoyaltyCreator implements Parcelable.Creator<Loyalty> {
    @Override
    public Loyalty[] newArray(final int size) {
        return new Loyalty[size];
    }

    @Override
    public Loyalty createFromParcel(final Parcel parcel) {
        final long merchantId = parcel.readLong();
        final MonetaryValue potentialCredit = new MonetaryValue(parcel.readLong());
        // progressPercent is the only int in the sequence; reading it with readLong would shift
        // every field read after it.
        final int progressPercent = parcel.readInt();
        final MonetaryValue savings = new MonetaryValue(parcel.readLong());
        final MonetaryValue spendRemaining = new MonetaryValue(parcel.readLong());
        final MonetaryValue spendRequirement = new MonetaryValue(parcel.readLong());
        final MonetaryValue willEarn = new MonetaryValue(parcel.readLong());
        return new Loyalty(
                merchantId,
                potentialCredit,
                progressPercent,
                savings,
                spendRemaining,
                spendRequirement,
                willEarn);
    }

    void writeToParcel(final Parcel dest, final int flags, final Loyalty value) {
        dest.writeLong(value.getMerchantId());
        dest.writeLong(value.getPotentialCredit().getAmount());
        dest.writeInt(value.getProgressPercent());
        dest.writeLong(value.getSavings().getAmount());
        dest.writeLong(value.getSpendRemaining().getAmount());
        dest.writeLong(value.getSpendRequirement().getAmount());
        dest.writeLong(value.getWillEarn().getAmount());
    }
}
