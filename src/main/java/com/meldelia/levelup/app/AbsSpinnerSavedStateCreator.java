/*
 * Rebuilds AbsSpinner.SavedState objects from a Parcel when Android restores view state, and
 * allocates typed arrays of them as Parcelable.Creator requires.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ui.view.tip.AbsSpinner;

/**
 * Parcelable creator for creating {@code AbsSpinner.SavedState}s.
 */
public final class AbsSpinnerSavedStateCreator implements Parcelable.Creator<AbsSpinner.SavedState> {
    @Override
    public AbsSpinner.SavedState createFromParcel(final Parcel in) {
        // The SavedState constructor reads the parcel, so it must read fields in the order they
        // were written.
        return new AbsSpinner.SavedState(in);
    }

    @Override
    public AbsSpinner.SavedState[] newArray(final int size) {
        return new AbsSpinner.SavedState[size];
    }
}
