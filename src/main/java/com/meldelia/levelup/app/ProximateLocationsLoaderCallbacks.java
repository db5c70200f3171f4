/*
 * Loads locations near a latitude and longitude from the arguments bundle, optionally filtered by
 * category and a merchant name search, and hands them to the list fragment. onCreateLoader records
 * the fragment's result limit as the page size, which onLoadFinished compares against the returned
 * count.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;
import android.widget.AdapterView;

import com.meldelia.levelup.ui.fragment.AbstractLocationsBaseListFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.support.v4.content.Loader;

/** A {@link LoaderCallbacks} that returns a list of locations near the provided latitude and longitude. */
public final class ProximateLocationsLoaderCallbacks
    extends LocationsListLoaderCallbacks<ProximateLocation> {

  /** When set, the content is hidden as the next loader is created, and the flag is cleared. */
  public boolean resetRequested = false;

  /**
   * Stays -1 until the first loader is created, so no result count can fall short of it before
   * then.
   */
  private int pageSize = -1;

  public ProximateLocationsLoaderCallbacks(
      final AbstractLocationsBaseListFragment listFragment,
      final AdapterView.OnItemClickListener listener) {
    super(listFragment, listener);
  }

  @Override
  public final void onLoadFinished(final Loader<List<ProximateLocation>> loader,
      final List<ProximateLocation> data) {

    if (!fragment.getActivity().isFinishing()) {
      if (LOADER_ID != loader.getId()) {
        throw new AssertionError();
      }

      // A null result is shown as an empty list and does not trigger onNoResults.
      if (null == data) {
        fragment.showLocations(new ArrayList<ProximateLocation>());
      } else {
        fragment.showLocations(data);

        // With a page size of 20 and 12 results, fewer than requested came back, so onNoResults
        // fires; exactly 20 does not.
        if (pageSize > data.size()) {
          fragment.onNoResults();
        }
      }
      fragment.setLoading(null != data && data.size() > 0);
    }
  }

  @Override
  public final Loader<List<ProximateLocation>> onCreateLoader(final int id, final Bundle args) {
    Preconditions.checkNotNull(args);

    if (LOADER_ID != id) {
      throw new AssertionError();
    }

    if (resetRequested) {
      fragment.setContentShown(false);
      resetRequested = false;
    }

    // With neither a category nor a search query, the loader gets a null selection and null
    // arguments.
    String where = null;
    String[] whereArgs = null;

    if (args.containsKey("category")) {
      final int categoryId = args.getInt("category");

      where = CategoryFilter.whereClause("categories");
      whereArgs = CategoryFilter.whereArgs(categoryId);
    }

    final String searchQuery = args.getString("search_query");
    if (null != searchQuery) {
      where =
          SelectionHelper.combineWhere(where,
              Preconditions.checkNotNull(String.format(Locale.US, "%s LIKE ?", "merchant_name")));
      // The query is wrapped in percent signs so LIKE matches it anywhere in the merchant name,
      // "cafe" becoming "%cafe%"; it is bound as an argument, not spliced into the SQL.
      whereArgs =
          SelectionHelper.appendArg(whereArgs, String.format(Locale.US, "%%%s%%", searchQuery));
    }

    // onLoadFinished compares the number of results against this page size.
    pageSize = fragment.getResultLimit();
    return new NearbyLocationLoader(
        Preconditions.checkNotNull(fragment.getActivity()), where, whereArgs,
        args.getDouble("latitude"),
        args.getDouble("longitude"), pageSize);
  }

  @Override
  public final void onLoaderReset(final Loader<List<ProximateLocation>> loader) {
    if (LOADER_ID != loader.getId()) {
      throw new AssertionError();
    }
  }
}
