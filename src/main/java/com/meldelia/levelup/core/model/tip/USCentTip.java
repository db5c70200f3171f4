package com.meldelia.levelup.core.model.tip;

import android.os.Parcel;

import com.meldelia.levelup.app.Preconditions;

/**
 * A tip given as a fixed amount in US cents.
 */
public final class USCentTip extends Tip<USCentTip> {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<USCentTip> CREATOR = new USCentTipCreator();

    /**
     * @param cents the tip as an amount in US cents, e.g. 250 for $2.50.
     * @throws IllegalArgumentException if {@code cents} is negative.
     */
    public USCentTip(final int cents) {
        super(cents);
    }

    @Override
    public USCentTip withValue(final int newValue) {
        return new USCentTip(newValue);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((USCentTipCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
