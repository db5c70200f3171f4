/*
 * Recreates TipSelector.SavedState objects from a Parcel during view state restoration and
 * supplies typed arrays of them for Parcelable.Creator.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ui.view.tip.TipSelector;

/**
 * Parcelable creator for creating {@link com.meldelia.levelup.app.ui.view.tip.TipSelector.SavedState}s.
 */
public final class TipSelectorSavedStateCreator implements
        Parcelable.Creator<TipSelector.SavedState> {
    @Override
    public TipSelector.SavedState createFromParcel(final Parcel in) {
        // Reading is delegated to the SavedState constructor, which must consume fields in their
        // written order.
        return new TipSelector.SavedState(in);
    }

    @Override
    public TipSelector.SavedState[] newArray(final int size) {
        // Every slot starts null.
        return new TipSelector.SavedState[size];
    }
}
