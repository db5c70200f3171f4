package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A (v15) visit-based loyalty campaign.
 */
@Value
public class CampaignV15 implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<CampaignV15> CREATOR = new CampaignV15Creator();

    /**
     * The web service ID.
     */
    long id;

    /**
     * The campaign name.
     */
    String name;

    /**
     * The value of the reward.
     */
    @FieldMarker
    MonetaryValue value;

    /**
     * The visits needed to earn the reward.
     */
    int visitsRequired;

    /**
     * @param id the web service ID.
     * @param name the campaign name, or null.
     * @param value the value of the reward.
     * @param visitsRequired the visits needed to earn the reward.
     */
    public CampaignV15(
            final long id,
            final String name,
            final MonetaryValue value,
            final int visitsRequired) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.id = id;
        this.name = name;
        this.value = value;
        this.visitsRequired = visitsRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CampaignV15Creator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
