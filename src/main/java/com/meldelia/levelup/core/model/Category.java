package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A category of locations.
 */
@Value
public class Category implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Category> CREATOR = new CategoryCreator();

    /**
     * The web service ID.
     */
    long id;

    /**
     * The display name.
     */
    @FieldMarker
    String name;

    /**
     * @param id the web service ID.
     * @param name the display name.
     */
    public Category(
            final long id,
            final String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CategoryCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
