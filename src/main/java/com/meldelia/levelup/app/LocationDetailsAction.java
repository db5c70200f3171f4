/*
 * Map marker click handler for the location details screen: any marker tap opens directions to the
 * stored location, whichever marker it was.
 */
package com.meldelia.levelup.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;

public final class LocationDetailsAction implements GoogleMap.OnMarkerClickListener {

  final LocationFullDetailsFragment fragment;
  final Location location;

  public LocationDetailsAction(final LocationFullDetailsFragment fragmant,
      final Location location) {
    this.fragment = fragmant;
    this.location = location;
  }

  @Override
  public final boolean onMarkerClick(final Marker marker) {
    LocationFullDetailsFragment.openDirections(fragment, location);
    // Returning true tells GoogleMap the event was consumed, so its default marker behaviour does
    // not run.
    return true;
  }
}
