package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.ProximateLocationsLoaderCallbacks;
import com.meldelia.levelup.app.ViewFinder;

/** A fragment that displays a list of locations sorted by their distance to current location. */
public abstract class AbstractNearbyLocationsListFragment extends AbstractLocationsBaseListFragment {
    /** State key for latitude. */
    private static final String LATITUDE_STATE_KEY =
            AbstractNearbyLocationsListFragment.class.getName() + ".state.DOUBLE_LATITUDE";

    /** State key for longitude. */
    private static final String LONGITUDE_STATE_KEY =
            AbstractNearbyLocationsListFragment.class.getName() + ".state.DOUBLE_LONGITUDE";

    /** The number of locations to return in the list; grows in steps of 100. */
    private int resultLimit = 100;

    /** The current latitude that the list starts with. */
    public Double latitude = null;

    /** The current longitude that the list starts with. */
    public Double longitude = null;

    /** The loader callbacks instance that will be passed to LoaderManager instances. */
    public ProximateLocationsLoaderCallbacks loaderCallbacks;

    /** The loading view to be shown if we should indicate that views are loading. */
    public View loadingView;

    /**
     * Increases the number of locations to load and reloads them.
     * 
     * @param count The current number of entries in the list adapter.
     */
    public void expandLimit(final int count) {
        // The limit grows only once the adapter holds more than the limit. For example, count 101
        // with limit 100 raises it to 200 and reloads, while count 100 changes nothing.
        if (count > resultLimit) {
            resultLimit += 100;
            loadNearbyLocations();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Serializable is used so that a null coordinate survives the round trip as null.
            latitude = (Double) savedInstanceState.getSerializable(LATITUDE_STATE_KEY);
            longitude = (Double) savedInstanceState.getSerializable(LONGITUDE_STATE_KEY);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_locations_list, container, false);
    }

    /**
     * resultLimit is not saved, so it returns to 100 after recreation.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(LATITUDE_STATE_KEY, latitude);
        outState.putSerializable(LONGITUDE_STATE_KEY, longitude);
    }

    /**
     * @return The current number of locations to load.
     */
    @Override
    public int getResultLimit() {
        return resultLimit;
    }

    /**
     * Hides the loading view.
     */
    @Override
    public void refreshLocations() {
        // loadingView must be assigned before this is called.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Fewer places than asked for were found: there are no more to load, so the loading view is
     * hidden.
     */
    @Override
    public void onNoResults() {
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the location to search from.
     * 
     * @param newLatitude The latitude.
     * @param newLongitude The longitude.
     */
    public final void setLocation(final double newLatitude, final double newLongitude) {
        // check to see if we need to load.
        final boolean shouldReload = !(null != latitude && newLatitude == latitude)
                || !(null != longitude && newLongitude == longitude);

        if (shouldReload) {
            latitude = newLatitude;
            longitude = newLongitude;
            loadNearbyLocations();
        }
    }

    /**
     * Call this method to show the empty view or not.
     * 
     * @param visible True if the empty view should be shown.
     */
    public final void setEmptyVisible(final boolean visible) {
        // Shows the content in both cases, so the loading state ends whether or not the list is
        // empty.
        final View emptyView = ViewFinder.findRequiredView(getView(), android.R.id.empty);

        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        setContentShown(true);
    }

    /**
     * Call this method to load the nearby locations.
     */
    public void loadNearbyLocations() {
        // No load starts until both coordinates are set.
        if (null != latitude && null != longitude) {
            final Bundle args = new Bundle(4);

            // These argument keys are plain strings, unlike the class-prefixed state keys.
            args.putDouble("latitude", latitude);
            args.putDouble("longitude", longitude);

            // Call to make sure any stored cursor (e.g. for different lat/lon) is discarded.
            getLoaderManager().restartLoader(ProximateLocationsLoaderCallbacks.LOADER_ID, args, loaderCallbacks);
        }
    }
}
