/*
 * Loads the web links for a location and shows them on the details fragment; the loader id is not
 * checked, and a reset needs no cleanup.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;

import java.util.List;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * A {@link LoaderCallbacks} that loads {@link WebLink} data for the selected location.
 */
public final class LocationWebLinksLoaderCallbacks implements LoaderCallbacks<List<WebLink>> {

  final LocationFullDetailsFragment fragmant;

  public LocationWebLinksLoaderCallbacks(final LocationFullDetailsFragment fragment) {
    super();

    fragmant = fragment;
  }



  @Override
  public final void onLoadFinished(final Loader<List<WebLink>> loader, final List<WebLink> data) {
    if (!fragmant.getActivity().isFinishing()) {
      // showWebLinks is called only with at least one link; null or empty results show nothing.
      if (null != data && data.size() > 0) {
        LocationFullDetailsFragment.showWebLinks(fragmant, data);
      }
    }
  }

  @Override
  public final Loader<List<WebLink>> onCreateLoader(final int id, final Bundle args) {
    // Only the location's id is passed to the loader; the bundle must carry a location under the
    // fragment's key.
    final Location location = Preconditions.checkNotNull(args).getParcelable(
        LocationFullDetailsFragment.ARG_LOCATION);

    return new WebLinksLoader(Preconditions.checkNotNull(fragmant.getActivity()),
        location.getId());
  }

  @Override
  public final void onLoaderReset(final Loader<List<WebLink>> loader) {
    // Nothing to do.
  }
}
