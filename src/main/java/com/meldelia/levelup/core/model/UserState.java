package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The user's progress in a v15 campaign.
 */
@Value
public class UserState implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<UserState> CREATOR = new UserStateCreator();

    /**
     * The web service ID of the campaign.
     */
    long campaignId;

    /**
     * The visits counted so far towards the reward.
     */
    int visitsCount;

    /**
     * @param campaignId the web service ID of the campaign.
     * @param visitsCount the visits counted so far towards the reward.
     */
    public UserState(
            final long campaignId,
            final int visitsCount) {
        this.campaignId = campaignId;
        this.visitsCount = visitsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((UserStateCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
