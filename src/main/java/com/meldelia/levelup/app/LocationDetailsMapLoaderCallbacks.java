package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.AbstractLocationDetailsFragment;

/**
 * Loads the cached place whose id is in the details fragment's arguments and shows it on the
 * fragment's map.
 */
public final class LocationDetailsMapLoaderCallbacks implements LoaderCallbacks<Location> {

    /**
     * The details fragment.
     */
    final AbstractLocationDetailsFragment mFragment;

    /**
     * @param fragment the details fragment.
     */
    public LocationDetailsMapLoaderCallbacks(final AbstractLocationDetailsFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        if (AbstractLocationDetailsFragment.LOCATION_LOADER_ID != id) {
            throw new AssertionError();
        }
        return new LocationLoader(Preconditions.checkNotNull(mFragment.getActivity()),
                mFragment.getArguments().getLong(
                        AbstractLocationDetailsFragment.ARG_LONG_LOCATION_ID));
    }

    @Override
    public void onLoadFinished(final Loader<Location> loader, final Location data) {
        if (null != data) {
            mFragment.showLocationOnMap(data.getLatitude(), data.getLongitude());
            mFragment.setContentShown(true);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Location> loader) {
        // Nothing is kept.
    }
}
