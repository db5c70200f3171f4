package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The user's affiliation with a cause (charity).
 */
@Value
public class CauseAffiliation implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<CauseAffiliation> CREATOR = new CauseAffiliationCreator();

    /**
     * The web service ID of the cause.
     */
    long causeId;

    /**
     * The percent of earned credit donated to the cause.
     */
    int percentDonation;

    /**
     * @param causeId the web service ID of the cause.
     * @param percentDonation the percent of earned credit donated to the cause.
     */
    public CauseAffiliation(
            final long causeId,
            final int percentDonation) {
        this.causeId = causeId;
        this.percentDonation = percentDonation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CauseAffiliationCreator) CREATOR).writeToParcel(
                Preconditions.checkNotNull(dest),
                flags,
                this);
    }
}
