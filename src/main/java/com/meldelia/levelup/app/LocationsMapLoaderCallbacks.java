package com.meldelia.levelup.app;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.fragment.AbstractLocationsMapFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;

/**
 * Loads the cached places nearest the map's position (in the selected category, if any) and
 * puts them on the map as markers.
 */
public final class LocationsMapLoaderCallbacks implements LoaderCallbacks<List<ProximateLocation>> {

    /**
     * The map fragment.
     */
    final AbstractLocationsMapFragment mFragment;

    /**
     * @param fragment the map fragment to update.
     */
    public LocationsMapLoaderCallbacks(final AbstractLocationsMapFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Loader<List<ProximateLocation>> onCreateLoader(final int id, final Bundle args) {
        if (AbstractLocationsMapFragment.loaderId != id) {
            throw new AssertionError();
        }
        Preconditions.checkNotNull(args);

        String where = null;
        String[] whereArgs = null;
        if (args.containsKey(AbstractLocationsMapFragment.getCategoryKey())) {
            where = CategoryFilter.whereClause("categories");
            whereArgs = CategoryFilter.whereArgs(
                    args.getInt(AbstractLocationsMapFragment.getCategoryKey()));
        }

        return new NearbyLocationLoader(Preconditions.checkNotNull(mFragment.getActivity()),
                where, whereArgs, args.getDouble(AbstractLocationsMapFragment.getLatitudeKey()),
                args.getDouble(AbstractLocationsMapFragment.getLongitudeKey()), 0);
    }

    @Override
    public void onLoadFinished(final Loader<List<ProximateLocation>> loader,
            final List<ProximateLocation> data) {
        if (null != data) {
            AbstractLocationsMapFragment.updateMarkers(mFragment, data);
        }
        // A new category shows its own markers: the old ones are refreshed once.
        if (AbstractLocationsMapFragment.isCategoryChanged(mFragment)) {
            AbstractLocationsMapFragment.clearCategoryChanged(mFragment);
            mFragment.refreshMarkers();
        }
        mFragment.setContentShown(true);
    }

    @Override
    public void onLoaderReset(final Loader<List<ProximateLocation>> loader) {
        // The markers stay until the next load.
    }
}
