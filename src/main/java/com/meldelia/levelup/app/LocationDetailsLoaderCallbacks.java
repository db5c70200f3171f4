/*
 * Loader callbacks for the location details screen: onCreateLoader reads the location from the
 * arguments bundle and starts a LocationLoader with its id, and onLoadFinished passes the loaded
 * location to the fragment. Each callback asserts it is serving the loader id the fragment
 * reports, so the instance cannot be used for another loader by mistake.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * A {@link LoaderCallbacks} that loads full {@link Location} data.
 */
public final class LocationDetailsLoaderCallbacks implements LoaderCallbacks<Location> {

  final LocationFullDetailsFragment fragmant;

  public LocationDetailsLoaderCallbacks(final LocationFullDetailsFragment fragment) {
    super();

    fragmant = fragment;
  }

  @Override
  public final void onLoadFinished(final Loader<Location> loader, final Location data) {

    // Results that arrive while the activity is finishing are dropped, and a null result leaves
    // the current details untouched.
    if (!fragmant.getActivity().isFinishing()) {
      final int thisLoaderId = LocationFullDetailsFragment.getLoyaltyLoaderId();
      final int gotLoaderId = loader.getId();

      if (thisLoaderId != gotLoaderId) {
        throw new AssertionError();
      }

      if (null != data) {
        LocationFullDetailsFragment.populateDetails(fragmant, data);
      }
    }
  }

  @Override
  public final Loader<Location> onCreateLoader(final int id, final Bundle args) {
    final int thisLoaderId = LocationFullDetailsFragment.getLoyaltyLoaderId();
    if (thisLoaderId != id) {
      throw new AssertionError();
    }

    // The bundle must hold a location under the fragment's argument key.
    final Location location = Preconditions.checkNotNull(args).getParcelable(
        LocationFullDetailsFragment.ARG_LOCATION);

    return new LocationLoader(Preconditions.checkNotNull(fragmant.getActivity()),
        location.getId());
  }

  @Override
  public final void onLoaderReset(final Loader<Location> loader) {
    if (LocationFullDetailsFragment.getLoyaltyLoaderId() != loader.getId()) {
      throw new AssertionError();
    }
  }

}
