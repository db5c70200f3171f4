package com.meldelia.levelup.core.model.tip;

import android.os.Parcel;

import com.meldelia.levelup.app.Preconditions;

/**
 * A tip given as a percentage of the bill.
 */
public final class PercentageTip extends Tip<PercentageTip> {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<PercentageTip> CREATOR = new PercentageTipCreator();

    /**
     * @param percent the tip as a percentage of the bill, e.g. 15 for 15%.
     * @throws IllegalArgumentException if {@code percent} is negative.
     */
    public PercentageTip(final int percent) {
        super(percent);
    }

    @Override
    public PercentageTip withValue(final int newValue) {
        return new PercentageTip(newValue);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((PercentageTipCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
