/*
 * Parcels a Claim as three longs: the campaign id, the claim id and the amount of its
 * MonetaryValue. It rebuilds the Claim from them in that same order.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link Claim}.
 */
final class ClaimCreator implements Parcelable.Creator<Claim> {
    @Override
    public Claim[] newArray(final int size) {
        return new Claim[size];
    }

    @Override
    public Claim createFromParcel(final Parcel parcel) {
        final long campaignId = parcel.readLong();
        final long id = parcel.readLong();
        // Only the amount is parcelled, so the value is rebuilt from that single long.
        final MonetaryValue value = new MonetaryValue(parcel.readLong());
        return new Claim(campaignId, id, value);
    }

    void writeToParcel(final Parcel dest, final int flags, final Claim value) {
        dest.writeLong(value.getCampaignId());
        dest.writeLong(value.getId());
        dest.writeLong(value.getValue().getAmount());
    }
}
