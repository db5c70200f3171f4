/*
 * Parcels a CategoriesList as one typed list of categories, with each entry written by Category's
 * creator, and rebuilds the CategoriesList from that same list.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link CategoriesList}.
 */
final class CategoriesListCreator implements Parcelable.Creator<CategoriesList> {
    @Override
    public CategoriesList[] newArray(final int size) {
        return new CategoriesList[size];
    }

    @Override
    public CategoriesList createFromParcel(final Parcel parcel) {
        // createTypedArrayList reads back what writeTypedList wrote, in the same order, and builds
        // each entry with Category.CREATOR.
        return new CategoriesList(
                Preconditions.checkNotNull(parcel.createTypedArrayList(Category.CREATOR)));
    }

    void writeToParcel(final Parcel dest, final int flags, final CategoriesList value) {
        dest.writeTypedList(value.getCategories());
    }
}
