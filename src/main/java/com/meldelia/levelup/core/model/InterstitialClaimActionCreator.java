/*
 * Parcels an Interstitial.ClaimAction as its campaign code string alone, and rebuilds the action
 * from that one string.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Interstitial.ClaimAction}.
 */
final class InterstitialClaimActionCreator implements Parcelable.Creator<Interstitial.ClaimAction> {
    @Override
    public Interstitial.ClaimAction[] newArray(final int size) {
        return new Interstitial.ClaimAction[size];
    }

    @Override
    public Interstitial.ClaimAction createFromParcel(final Parcel parcel) {
        // The code is required: the read value goes through Preconditions.checkNotNull, and the
        // constructor throws NullPointerException on null.
        return new Interstitial.ClaimAction(Preconditions.checkNotNull(parcel.readString()));
    }

    void writeToParcel(final Parcel dest, final int flags, final Interstitial.ClaimAction value) {
        dest.writeString(value.getCode());
    }
}
