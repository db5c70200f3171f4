/*
 * Turns a CampaignV15 into parcel data and back, writing id, name, reward amount and
 * visitsRequired and reading them back in that same order.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link CampaignV15}.
 */
final class CampaignV15Creator implements Parcelable.Creator<CampaignV15> {
    @Override
    public CampaignV15[] newArray(final int size) {
        return new CampaignV15[size];
    }

    @Override
    public CampaignV15 createFromParcel(final Parcel parcel) {
        final long id = parcel.readLong();
        final String name = parcel.readString();
        // Only the amount goes into the parcel, so the MonetaryValue is built again from it.
        final MonetaryValue value = new MonetaryValue(parcel.readLong());
        final int visitsRequired = parcel.readInt();
        return new CampaignV15(id, name, value, visitsRequired);
    }

    void writeToParcel(final Parcel dest, final int flags, final CampaignV15 value) {
        dest.writeLong(value.getId());
        dest.writeString(value.getName());
        // getValue() is never null here, since the CampaignV15 constructor rejects a null value.
        dest.writeLong(value.getValue().getAmount());
        dest.writeInt(value.getVisitsRequired());
    }
}
