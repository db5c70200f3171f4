/*
 * Parcels an Interstitial.FeedbackAction as its single question string and rebuilds the action
 * from it.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Interstitial.FeedbackAction}.
 */
final class InterstitialFeedbackActionCreator
        implements Parcelable.Creator<Interstitial.FeedbackAction> {
    @Override
    public Interstitial.FeedbackAction[] newArray(final int size) {
        return new Interstitial.FeedbackAction[size];
    }

    @Override
    public Interstitial.FeedbackAction createFromParcel(final Parcel parcel) {
        // The question is required: the constructor throws NullPointerException if the string read
        // here is null.
        return new Interstitial.FeedbackAction(Preconditions.checkNotNull(parcel.readString()));
    }

    void writeToParcel(final Parcel dest, final int flags,
            final Interstitial.FeedbackAction value) {
        // This is the only value written, so createFromParcel reads exactly one string.
        dest.writeString(value.getQuestionText());
    }
}
