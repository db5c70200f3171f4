/*
 * Parcels a CauseAffiliation as a long cause id followed by an int donation percent, and reads the
 * two back in that order to rebuild it.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link CauseAffiliation}.
 */
final class CauseAffiliationCreator implements Parcelable.Creator<CauseAffiliation> {
    @Override
    public CauseAffiliation[] newArray(final int size) {
        return new CauseAffiliation[size];
    }

    @Override
    public CauseAffiliation createFromParcel(final Parcel parcel) {
        // Swapping these reads would misread the data, because a long and an int are of different
        // widths.
        final long causeId = parcel.readLong();
        final int percentDonation = parcel.readInt();
        return new CauseAffiliation(causeId, percentDonation);
    }

    void writeToParcel(final Parcel dest, final int flags, final CauseAffiliation value) {
        dest.writeLong(value.getCauseId());
        dest.writeInt(value.getPercentDonation());
    }
}
