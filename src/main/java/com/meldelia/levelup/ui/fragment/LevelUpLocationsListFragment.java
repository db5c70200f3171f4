/*
 * Shows nearby locations as a plain list with a loading footer and hands paging to the hosting
 * LocationsListActivity. setupViews creates the item click listener, which loadLocations then
 * wraps in loader callbacks. showLocations either installs a LocationListAdapter or replaces the
 * items of the existing one. refreshLocations does nothing until autoLoadEnabled is set.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationListAdapter;
import com.meldelia.levelup.app.LocationsListItemClickListener;
import com.meldelia.levelup.app.BaseLocationsScrollListener;
import com.meldelia.levelup.app.ProximateLocationsLoaderCallbacks;
import com.meldelia.levelup.app.ReplaceableListAdapter;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.ui.activity.LocationsListActivity;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;
import com.meldelia.levelup.app.Preconditions;

/**
 * Fragment displaying the list of LevelUp locations.
 */
public class LevelUpLocationsListFragment extends AbstractNearbyLocationsListFragment {

    /**
     * True if auto loading has been enabled.
     */
    public boolean autoLoadEnabled = false;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ListView listView = (ListView) view.findViewById(android.R.id.list);

        // The footer is inflated against the list to get the right layout params, but it is not
        // attached there. addFooterView attaches it.
        loadingView = getLayoutInflater(savedInstanceState).inflate(
                LayoutIds.levelup_places_list_loading_footer, listView, /* no root */false);
        // Adding a footer makes ListView wrap the adapter in a HeaderViewListAdapter, and both
        // showLocations and refreshLocations rely on that wrapper.
        listView.addFooterView(loadingView);

        listView.setEmptyView(ViewFinder.findRequiredView(view, android.R.id.empty));

        listView.setOnScrollListener(new BaseLocationsScrollListener(this));

        /*
        * Initially we are loading
        */
        setContentShown(false);
        // The content stays hidden, showing the loading state, until locations arrive.
        loadNearbyLocations();
    }

    /**
     * Display locations.
     *
     * @param locations The loaded locations.
     */
    @Override
    public final void showLocations(final List<ProximateLocation> locations) {
        final ListView listView = (ListView) ViewFinder.findRequiredView(getView(), android.R.id.list);
        listView.setOnItemClickListener(onItemClickListener);

        final HeaderViewListAdapter headerViewListAdapter =
                (HeaderViewListAdapter) listView.getAdapter();
        // Null means no adapter has been set yet. Later calls replace items through the wrapped
        // adapter, so LocationListAdapter must be a ReplaceableListAdapter.
        if (headerViewListAdapter == null) {
            final LocationListAdapter locationListAdapter = new LocationListAdapter();
            if (locations != null) {
                locationListAdapter.setItems(locations);
            }
            listView.setAdapter(locationListAdapter);
        } else {
            final ReplaceableListAdapter locationListAdapter =
                    (ReplaceableListAdapter) headerViewListAdapter.getWrappedAdapter();
            locationListAdapter.setItems(locations);
        }
    }

    @Override
    protected final void setupViews() {
        onItemClickListener = new LocationsListItemClickListener(this);
    }

    @Override
    protected final void loadLocations() {
        loaderCallbacks = new ProximateLocationsLoaderCallbacks(
                this, Preconditions.checkNotNull(onItemClickListener));
    }

    @Override
    public final void expandLimit(final int newLimit) {
        super.expandLimit(newLimit);

        // The cast assumes the host is LocationsListActivity. Any other host throws
        // ClassCastException.
        final LocationsListActivity locationsListActivity = (LocationsListActivity) getActivity();
        locationsListActivity.loadNextPage();
    }

    /**
     * Reloads locations when auto loading is enabled.
     */
    @Override
    public final void refreshLocations() {
        // While autoLoadEnabled is false, nothing happens, not even the base class refresh.
        if (autoLoadEnabled) {
            final HeaderViewListAdapter adapter = (HeaderViewListAdapter) ((ListView) ViewFinder
                    .findRequiredView(getView(), android.R.id.list)).getAdapter();
            // This counts only the real rows. With one footer, no headers and a total count of 1,
            // the result is 0 and the empty view is shown.
            if ((adapter.getCount() - adapter.getFootersCount() - adapter.getHeadersCount()) == 0) {
                /*
                * Only show the empty view if there are no results to display.
                */
                setEmptyVisible(true);
            }
            super.refreshLocations();
        }
    }

    @Override
    public final void setLoading(final boolean visible) {
        // The flag goes straight to setContentShown, unlike the all-locations fragment, which
        // drives the empty view instead.
        setContentShown(visible);
    }
}
