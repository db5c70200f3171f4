/*
 * Writes a Category to a Parcel as its id and then its name, and reads them back in that order;
 * Category.writeToParcel calls the package-private writeToParcel here.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Category}.
 */
final class CategoryCreator implements Parcelable.Creator<Category> {
    @Override
    public Category[] newArray(final int size) {
        return new Category[size];
    }

    @Override
    public Category createFromParcel(final Parcel parcel) {
        // The reads must follow the write order exactly: the long id first, then the name string.
        final long id = parcel.readLong();
        final String name = Preconditions.checkNotNull(parcel.readString());
        return new Category(id, name);
    }

    void writeToParcel(final Parcel dest, final int flags, final Category value) {
        dest.writeLong(value.getId());
        dest.writeString(value.getName());
    }
}
