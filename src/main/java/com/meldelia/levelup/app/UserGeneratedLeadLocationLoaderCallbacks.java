package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;

/**
 * Loader callbacks for picking up the user's location.
 */
public final class UserGeneratedLeadLocationLoaderCallbacks implements an {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * Create a new UserGeneratedLeadLocationLoaderCallbacks instance.
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadLocationLoaderCallbacks(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final cy loader, final Object result) {
        final Location location = (Location) result;
        // Stored without any check. A null location or a finishing activity still overwrites
        // mLocation, unlike the token and user callbacks.
        mFragment.mLocation = location;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoaderReset(final cy loader) {
    }

    @Override
    public cy<Location> onCreateLoader(final int id, final Bundle args) {
        // The fragment must be attached when the loader is created.
        return new LocationLoader2(NullChecks.checkNotNull(mFragment.getActivity()));
    }
}
