/*
 * Parcels an Interstitial.UrlAction as its single URL string and rebuilds the action from it.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Interstitial.UrlAction}.
 */
final class InterstitialUrlActionCreator implements Parcelable.Creator<Interstitial.UrlAction> {
    @Override
    public Interstitial.UrlAction[] newArray(final int size) {
        return new Interstitial.UrlAction[size];
    }

    @Override
    public Interstitial.UrlAction createFromParcel(final Parcel parcel) {
        // The URL is required: a null read goes through Preconditions.checkNotNull, and the
        // constructor itself throws NullPointerException on null.
        return new Interstitial.UrlAction(Preconditions.checkNotNull(parcel.readString()));
    }

    void writeToParcel(final Parcel dest, final int flags, final Interstitial.UrlAction value) {
        dest.writeString(value.getUrl());
    }
}
