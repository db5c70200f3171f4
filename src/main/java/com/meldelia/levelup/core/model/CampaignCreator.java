/*
 * Turns a Campaign into parcel data and back: Campaign.writeToParcel casts its CREATOR to this
 * class and calls the package-private writeToParcel, and createFromParcel reads the same eleven
 * values back. A parcel holds no field names, so both methods must handle the fields in the same
 * order and with the same types; a field added to one and not the other shifts every value after
 * it.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link Campaign}.
 */
final class CampaignCreator implements Parcelable.Creator<Campaign> {
    @Override
    public Campaign[] newArray(final int size) {
        return new Campaign[size];
    }

    @Override
    public Campaign createFromParcel(final Parcel parcel) {
        // Reads go in exactly the order writeToParcel writes, from confirmationHtml to
        // shareUrlTwitter.
        final String confirmationHtml = parcel.readString();
        final long id = parcel.readLong();
        final String messageForEmailBody = parcel.readString();
        final String messageForEmailSubject = parcel.readString();
        final String messageForFacebook = parcel.readString();
        final String messageForTwitter = parcel.readString();
        final String offerHtml = parcel.readString();
        // Any nonzero int reads as true, which matches the 1 or 0 written for shareable.
        final boolean shareable = parcel.readInt() != 0;
        final String shareUrlEmail = parcel.readString();
        final String shareUrlFacebook = parcel.readString();
        final String shareUrlTwitter = parcel.readString();
        return new Campaign(
                confirmationHtml,
                id,
                messageForEmailBody,
                messageForEmailSubject,
                messageForFacebook,
                messageForTwitter,
                offerHtml,
                shareable,
                shareUrlEmail,
                shareUrlFacebook,
                shareUrlTwitter);
    }

    /**
     * Campaign.writeToParcel calls this with a parcel it has already checked is not null.
     */
    void writeToParcel(final Parcel dest, final int flags, final Campaign value) {
        dest.writeString(value.getConfirmationHtml());
        dest.writeLong(value.getId());
        dest.writeString(value.getMessageForEmailBody());
        dest.writeString(value.getMessageForEmailSubject());
        dest.writeString(value.getMessageForFacebook());
        dest.writeString(value.getMessageForTwitter());
        dest.writeString(value.getOfferHtml());
        dest.writeInt(value.isShareable() ? 1 : 0);
        dest.writeString(value.getShareUrlEmail());
        dest.writeString(value.getShareUrlFacebook());
        dest.writeString(value.getShareUrlTwitter());
    }
}
