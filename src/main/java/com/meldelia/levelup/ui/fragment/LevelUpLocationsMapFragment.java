/*
 * Shows merchant locations as map markers whose snippet carries a distance label, and keeps an
 * overlay text above the map in step with how many locations are in the current list. New markers
 * (createMarkerOptions) and refreshed markers (updateMarker) both build their snippet through
 * getDistanceText, so the two always read the same way. onLocationsChanged passes the list to the
 * base class and then recomputes the overlay. setOverlayText remembers the last text so the reveal
 * animation replays only when the wording changes. onMapLoaded turns on my-location and hands its
 * updates to a LocationChangeListener.
 */
package com.meldelia.levelup.ui.fragment;

import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meldelia.levelup.app.DistanceFormatter;
import com.meldelia.levelup.app.DistanceUnit;
import com.meldelia.levelup.app.LevelUpStrings;
import com.meldelia.levelup.app.LocationChangeListener;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.activity.LocationFullDetailsActivity;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.AnimationResources;

/**
 * A map of LevelUp's locations.
 */
public final class LevelUpLocationsMapFragment extends AbstractLocationsMapFragment {

    /**
     * The last overlay text that was set.
     */
    private CharSequence mLastOverlayText;

    /**
     * Get a {@link LevelUpLocationsMapFragment}.
     * 
     * @return a new fragment instance.
     */
    public static LevelUpLocationsMapFragment newInstance() {
        return new LevelUpLocationsMapFragment();
    }
    
    @Override
    public int getCategoryId() {
        return 100;
    }

    @Override
    protected MarkerOptions createMarkerOptions(final ProximateLocation location) {
        final MarkerOptions options = new MarkerOptions();
        // Each marker sits at the location's latitude and longitude, uses the merchant name as
        // title and the default pin, and shows the distance text as snippet.
        options.position(new LatLng(location.location.getLatitude(),
                location.location.getLongitude()));
        options.title(location.location.getMerchantName());
        options.icon(BitmapDescriptorFactory.defaultMarker());
        options.snippet(getDistanceText(location));
        return options;
    }

    @Override
    public void refreshMarkers() {
        // nothing to do here.
    }

    @Override
    public void onLocationClicked(final ProximateLocation location) {

        LocationFullDetailsActivity.launch(
                Preconditions.checkNotNull(getActivity()), location.location);
    }

    @Override
    protected void onLocationsChanged(final List<ProximateLocation> locations) {
        // The base class gets the list first; the overlay text below depends only on the list's
        // size.
        super.onLocationsChanged(locations);

        final int count = locations.size();

        // An empty list shows the none-nearby text instead of a count of zero places.
        if (count == 0) {
            setOverlayText(Preconditions.checkNotNull(getText(
                    StringResources.levelup_locations_list_none_nearby)));
        } else {

            // getQuantityText picks the plural form for the count, for example the singular form
            // for 1 and the plural form for 3. The count and that word then fill the
            // showing-places format as its first and second arguments.
            final CharSequence unit = getResources()
                    .getQuantityText(
                            LevelUpStrings.levelup_place, count);

            final String formatted = getString(
                    StringResources.levelup_locations_map_showing_places_count_format,
                    Integer.valueOf(count), unit);

            setOverlayText(Preconditions.checkNotNull(formatted));
        }
    }

    @Override
    protected void onMapLoaded(final GoogleMap map) {

        /* Enable my-location. */

        map.setMyLocationEnabled(true);

        /* Setup the callback for when location changes. */

        final LocationChangeListener listener = new LocationChangeListener(
                this, map);

        // My-location updates reach the location listener, which moves the camera to the first.
        map.setOnMyLocationChangeListener(listener);
    }

    /**
     * Set the overlay text.
     * 
     * @param text text to set.
     */
    private void setOverlayText(final CharSequence text) {

        // mLastOverlayText starts as null, so the first call always updates the view. A later call
        // with equal text leaves the view and the animation alone.
        if (!text.equals(mLastOverlayText)) {

            // Requires the fragment's view to exist, since getView() is dereferenced directly.
            final TextView overlay = (TextView) getView().findViewById(
                    LevelUpViewIds.levelup_locations_map_overlay);

            overlay.setText(text);
            mLastOverlayText = text;

            overlay.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                    AnimationResources.levelup_locations_map_overlay_reveal));
        }
    }

    @Override
    protected void updateMarker(
            final Marker marker, final ProximateLocation location) {

        // Only the snippet is refreshed; the marker's position and title are left as they were
        // created.
        final String distanceText = getDistanceText(location);
        marker.setSnippet(distanceText);

    }

    /**
     * Get the distance text for a {@link ProximateLocation}.
     * 
     * @param location location to use.
     * @return the distance text.
     */
    private String getDistanceText(final ProximateLocation location) {
        final String distanceText;
        // The bound is inclusive: a distance of 50.0 gives the right-here text, while 50.1 goes to
        // the formatter.
        if (50.0F >= location.distance) {
            distanceText = Preconditions
                    .checkNotNull(getString(
                            StringResources.levelup_locations_map_place_right_here));
        } else {
            // Any larger distance is formatted in miles by DistanceFormatter, which needs a
            // non-null activity.
            distanceText = DistanceFormatter.format(Preconditions
                    .checkNotNull(getActivity()), location.distance,
                    DistanceUnit.MILE);
        }
        return distanceText;
    }
}
