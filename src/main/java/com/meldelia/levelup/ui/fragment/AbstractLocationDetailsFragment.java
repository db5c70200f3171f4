package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationDetailsMapLoaderCallbacks;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Shows the details for a given LevelUp location.
 */
public abstract class AbstractLocationDetailsFragment extends AbstractContentFragment {
    /**
     * The loader ID.
     */
    public static final int LOCATION_LOADER_ID = IdGenerator.generateId();

    /**
     * The location id {@link Bundle} key.
     */
    public static final String ARG_LONG_LOCATION_ID =
            AbstractLocationDetailsFragment.class.getName() + ".arg.LONG_LOCATION_ID";

    /**
     * The zoom level of the map around the location.
     */
    public static final float DEFAULT_ZOOM = 15f;

    /**
     * The pending location.
     */
    private LatLng pendingLocation = null;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A location ID is required and checked at attach. Only the key's presence is checked, not
        // its value.
        if (getArguments() == null || !getArguments().containsKey(ARG_LONG_LOCATION_ID)) {
            throw new IllegalArgumentException("location_id is required");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLoaderManager().initLoader(LOCATION_LOADER_ID, null,
                new LocationDetailsMapLoaderCallbacks(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A location that came in before the map was usable is cleared, then drawn here so it is
        // drawn only once; if the map is still not usable it is kept pending again.
        if (pendingLocation != null) {
            final LatLng location = pendingLocation;
            pendingLocation = null;
            showLocationOnMap(location.latitude, location.longitude);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_location_details,
                container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setLoading(false);

        // setup the map
        if (savedInstanceState == null) {
            if (DeviceCapabilities.isMapAvailable(Preconditions.checkNotNull(this.getActivity()))) {
                this.getChildFragmentManager()
                        .beginTransaction()
                        .add(LevelUpViewIds.levelup_location_map, SupportMapFragment.newInstance(),
                                SupportMapFragment.class.getName()).commit();
                // The map transaction is run at once, so findFragmentByTag in showLocationOnMap
                // finds the map right away instead of after the pending commit.
                getChildFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Shows a given location on the map with the defined zoom level.
     *
     * @param latitude The location latitude.
     * @param longitude The location longitude.
     */
    public final void showLocationOnMap(final double latitude, final double longitude) {
        final SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentByTag(
                        SupportMapFragment.class.getName());
        // With no map fragment the location is dropped, not kept pending.
        if (mapFragment != null) {
            final LatLng locationLatLng = new LatLng(latitude, longitude);
            final GoogleMap map = mapFragment.getMap();
            if (map != null) {
                // Zoom controls and the my-location button are disabled each time a location is
                // shown.
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);

                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(locationLatLng);
                map.addMarker(markerOptions);
                // The camera is centered on the marker first, then zoomed to the default level.
                map.moveCamera(CameraUpdateFactory.newLatLng(locationLatLng));
                map.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
            } else {
                // The map is not ready yet. Only the latest location is kept for onResume; an
                // earlier pending one is replaced.
                pendingLocation = locationLatLng;
            }
        }
    }
}
