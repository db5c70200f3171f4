/*
 * Parcels an Interstitial by writing its action first, as a nested Parcelable, and then its five
 * strings. It reads them back in the same order. writeParcelable stores the action's class name,
 * so reading finds that class's CREATOR, such as one of the nested action creators, to rebuild it.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Interstitial}.
 */
final class InterstitialCreator implements Parcelable.Creator<Interstitial> {
    @Override
    public Interstitial[] newArray(final int size) {
        return new Interstitial[size];
    }

    @Override
    public Interstitial createFromParcel(final Parcel parcel) {
        // The action classes are nested in Interstitial, so its class loader finds them.
        final Parcelable action = parcel.readParcelable(Interstitial.class.getClassLoader());
        final String calloutText = parcel.readString();
        // descriptionHtml, title and type are required, while calloutText and imageUrl may be
        // null.
        final String descriptionHtml = Preconditions.checkNotNull(parcel.readString());
        final String imageUrl = parcel.readString();
        final String title = Preconditions.checkNotNull(parcel.readString());
        final String type = Preconditions.checkNotNull(parcel.readString());
        return new Interstitial(action, calloutText, descriptionHtml, imageUrl, title, type);
    }

    void writeToParcel(final Parcel dest, final int flags, final Interstitial value) {
        // A null action is allowed: writeParcelable records it as null, and readParcelable then
        // returns null.
        dest.writeParcelable(value.getAction(), flags);
        dest.writeString(value.getCalloutText());
        dest.writeString(value.getDescriptionHtml());
        dest.writeString(value.getImageUrl());
        dest.writeString(value.getTitle());
        dest.writeString(value.getType());
    }
}
