/*
 * Converts a UserState to and from a Parcel as a campaignId long followed by a visitsCount int;
 * createFromParcel reads them in that order, so both methods must change together.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link UserState}.
 */
final class UserStateCreator implements Parcelable.Creator<UserState> {
    @Override
    public UserState[] newArray(final int size) {
        return new UserState[size];
    }

    @Override
    public UserState createFromParcel(final Parcel parcel) {
        final long campaignId = parcel.readLong();
        final int visitsCount = parcel.readInt();
        return new UserState(campaignId, visitsCount);
    }

    void writeToParcel(final Parcel dest, final int flags, final UserState value) {
        dest.writeLong(value.getCampaignId());
        dest.writeInt(value.getVisitsCount());
    }
}
