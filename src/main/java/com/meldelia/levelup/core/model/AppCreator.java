/*
 * Writes an App's fields to a Parcel in the order description, id, image URL, name, and reads them
 * back in that same order to rebuild the App. Changing the order on one side alone would shift
 * every field after it.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Android marshalling class for app.
 */
final class AppCreator implements Parcelable.Creator<App> {
    @Override
    public App[] newArray(final int size) {
        return new App[size];
    }

    @Override
    public App createFromParcel(final Parcel parcel) {
        // A null description or name read from the parcel fails here, as the constructor would.
        final String description = Preconditions.checkNotNull(parcel.readString());
        final long id = parcel.readLong();
        // The image URL may be null, since readString returns a null that writeString wrote.
        final String imageUrl = parcel.readString();
        final String name = Preconditions.checkNotNull(parcel.readString());

        return new App(description, id, imageUrl, name);
    }

    void writeToParcel(final Parcel parcel,
            final App app) {
        parcel.writeString(app.getDescription());
        parcel.writeLong(app.getId());
        parcel.writeString(app.getImageUrl());
        parcel.writeString(app.getName());
    }
}
