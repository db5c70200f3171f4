/*
 * Rebuilds worker fragment cache helpers from a parcel by handing the parcel to the helper's
 * constructor, and makes typed arrays for the parcelable machinery.
 */
package com.meldelia.levelup.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.ui.fragment.util.LevelUpWorkerFragmentCacheHelper;

/**
 * Parcelable creator of {@link LevelUpWorkerFragmentCacheHelper}, through its public
 * {@code (Parcel, byte)} constructor.
 */
public final class CacheHelperCreator implements Parcelable.Creator<LevelUpWorkerFragmentCacheHelper> {

    @Override
    public LevelUpWorkerFragmentCacheHelper createFromParcel(final Parcel source) {
        return new LevelUpWorkerFragmentCacheHelper(source);
    }

    @Override
    public LevelUpWorkerFragmentCacheHelper[] newArray(final int size) {
        // Every slot of the new array starts null.
        return new LevelUpWorkerFragmentCacheHelper[size];
    }
}
