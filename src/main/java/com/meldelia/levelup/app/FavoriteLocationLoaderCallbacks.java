/*
 * Loads the list of locations with a LocationListLoader, hands it to the host
 * AbstractUserInfoFavoriteLocationFragment and then reveals the fragment's content. Reset does
 * nothing, so the fragment keeps whatever list it was last given.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFavoriteLocationFragment;

import java.util.List;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * LoaderCallbacks to load a list of {@link Location}s.
 */
public final class FavoriteLocationLoaderCallbacks implements LoaderCallbacks<List<Location>> {

    /**
     * Fragment host for callback.
     */
    final AbstractUserInfoFavoriteLocationFragment mFragment;

    /**
     * Construct the {@link LoaderCallbacks}.
     *
     * @param fragment Host fragment.
     */
    public FavoriteLocationLoaderCallbacks(final AbstractUserInfoFavoriteLocationFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public void onLoaderReset(final Loader<List<Location>> loader) {

        // noop

    }

    @Override
    public void onLoadFinished(final Loader<List<Location>> loader, final List<Location> data) {

        // Once the activity is finishing, neither the list nor the content visibility is touched.
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        // A null list leaves the fragment's previous locations in place.
        if (null != data) {
            AbstractUserInfoFavoriteLocationFragment.setLocations(mFragment, data);
        }

        // Content is shown even when data is null, so a load that returns nothing still ends the
        // loading state.
        mFragment.setContentShown(true);

    }

    @Override
    public Loader<List<Location>> onCreateLoader(final int id, final Bundle args) {

        return new LocationListLoader(mFragment.getActivity());

    }

}
