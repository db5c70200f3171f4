package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The result of claiming a campaign code.
 */
@Value
public class Claim implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Claim> CREATOR = new ClaimCreator();

    /**
     * The web service ID of the claimed campaign.
     */
    long campaignId;

    /**
     * The web service ID of the claim.
     */
    long id;

    /**
     * The value the claim gave the user.
     */
    @FieldMarker
    MonetaryValue value;

    /**
     * @param campaignId the web service ID of the claimed campaign.
     * @param id the web service ID of the claim.
     * @param value the value the claim gave the user.
     */
    public Claim(
            final long campaignId,
            final long id,
            final MonetaryValue value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.campaignId = campaignId;
        this.id = id;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((ClaimCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
