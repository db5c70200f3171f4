/*
 * Converts a WebLink to and from a Parcel as the id, title, link type ID and then URL, with
 * createFromParcel reading them back in that same order.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link WebLink}.
 */
final class WebLinkCreator implements Parcelable.Creator<WebLink> {
    @Override
    public WebLink[] newArray(final int size) {
        return new WebLink[size];
    }

    @Override
    public WebLink createFromParcel(final Parcel parcel) {
        final long id = parcel.readLong();
        // The title is checked for null because the WebLink constructor rejects a null title,
        // while the webUrl read below may round-trip as null.
        final String title = Preconditions.checkNotNull(parcel.readString());
        final long webLinkTypeId = parcel.readLong();
        final String webUrl = parcel.readString();
        return new WebLink(id, title, webLinkTypeId, webUrl);
    }

    void writeToParcel(final Parcel dest, final int flags, final WebLink value) {
        dest.writeLong(value.getId());
        dest.writeString(value.getTitle());
        dest.writeLong(value.getWebLinkTypeId());
        dest.writeString(value.getWebUrl());
    }
}
