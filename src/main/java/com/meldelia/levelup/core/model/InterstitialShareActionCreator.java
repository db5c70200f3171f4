/*
 * Parcels an Interstitial.ShareAction as seven strings, in this order: the email body and subject,
 * the Facebook and Twitter messages, and then the email, Facebook and Twitter share URLs. It reads
 * them back in the same order to rebuild the action.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link Interstitial.ShareAction}.
 */
final class InterstitialShareActionCreator
        implements Parcelable.Creator<Interstitial.ShareAction> {
    @Override
    public Interstitial.ShareAction[] newArray(final int size) {
        return new Interstitial.ShareAction[size];
    }

    @Override
    public Interstitial.ShareAction createFromParcel(final Parcel parcel) {
        // Every field may be null, so no read is null-checked; readString returns null wherever
        // null was written.
        final String messageForEmailBody = parcel.readString();
        final String messageForEmailSubject = parcel.readString();
        final String messageForFacebook = parcel.readString();
        final String messageForTwitter = parcel.readString();
        final String shareUrlEmail = parcel.readString();
        final String shareUrlFacebook = parcel.readString();
        final String shareUrlTwitter = parcel.readString();
        return new Interstitial.ShareAction(messageForEmailBody, messageForEmailSubject,
                messageForFacebook, messageForTwitter, shareUrlEmail, shareUrlFacebook,
                shareUrlTwitter);
    }

    void writeToParcel(final Parcel dest, final int flags, final Interstitial.ShareAction value) {
        // This order must match createFromParcel exactly. Because all seven values are strings, a
        // swap would not fail; it would quietly put one text into another field.
        dest.writeString(value.getMessageForEmailBody());
        dest.writeString(value.getMessageForEmailSubject());
        dest.writeString(value.getMessageForFacebook());
        dest.writeString(value.getMessageForTwitter());
        dest.writeString(value.getShareUrlEmail());
        dest.writeString(value.getShareUrlFacebook());
        dest.writeString(value.getShareUrlTwitter());
    }
}
