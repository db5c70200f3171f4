package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.Value;

/**
 * The location categories,
 * in the order the web service gave them. Iterating gives the items in that order.
 */
@Value
public class CategoriesList implements Parcelable, Iterable<Category> {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<CategoriesList> CREATOR = new CategoriesListCreator();

    /**
     * The items (unmodifiable).
     */
    @FieldMarker
    List<Category> categories;

    /**
     * @param categories the items; the list is copied.
     */
    public CategoriesList(final List<Category> categories) {
        if (categories == null) {
            throw new NullPointerException("categories");
        }
        this.categories = Collections.unmodifiableList(new ArrayList<Category>(categories));
    }

    @NonNull
    @Override
    public Iterator<Category> iterator() {
        return categories.iterator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CategoriesListCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags,
                this);
    }
}
