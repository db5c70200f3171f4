/*
 * Holds an immutable app record whose getters, equals and toString come from Lombok's @Value. It
 * implements Parcelable by delegating the writing to AppCreator through CREATOR. The description
 * and name are required, and the image URL may be null.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

@Value
public class App implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<App> CREATOR = new AppCreator();

    @FieldMarker
    String description;

    long id;

    String imageUrl;

    @FieldMarker
    String name;

    public App(final String description,
            final long id,
            final String imageUrl,
            final String name) {
        // Rejects a null description or name before any field is set.
        if (description == null) {
            throw new NullPointerException("description");
        }
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.description = description;
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and the cast holds because CREATOR is an AppCreator.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        ((AppCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(parcel), this);
    }
}
