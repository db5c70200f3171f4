package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A web link shown for a location.
 */
@Value
public class WebLink implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<WebLink> CREATOR = new WebLinkCreator();

    /**
     * The web service ID.
     */
    long id;

    /**
     * The link title.
     */
    @FieldMarker
    String title;

    /**
     * The web service ID of the link type (for its icon).
     */
    long webLinkTypeId;

    /**
     * The URL to open.
     */
    String webUrl;

    /**
     * @param id the web service ID.
     * @param title the link title.
     * @param webLinkTypeId the web service ID of the link type (for its icon).
     * @param webUrl the URL to open, or null.
     */
    public WebLink(
            final long id,
            final String title,
            final long webLinkTypeId,
            final String webUrl) {
        if (title == null) {
            throw new NullPointerException("title");
        }
        this.id = id;
        this.title = title;
        this.webLinkTypeId = webLinkTypeId;
        this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((WebLinkCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
