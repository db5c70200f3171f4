/*
 * Loads every cached category from the category content URI, sorted by name, and passes the cursor
 * to the selection fragment. On reset it tells the fragment to clear its categories so it stops
 * using the old cursor.
 */
package com.meldelia.levelup.app;

import android.database.Cursor;
import android.os.Bundle;

import com.meldelia.levelup.ui.fragment.AbstractCategorySelectionFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;

public final class CategorySelectionLoaderCallbacks implements LoaderCallbacks<Cursor> {

  final AbstractCategorySelectionFragment fragment;

  public CategorySelectionLoaderCallbacks(final AbstractCategorySelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {
    if (AbstractCategorySelectionFragment.getLoaderId() != id) {
      throw new AssertionError();
    }

    // Null projection, selection and arguments select every column of every row, and "name ASC"
    // orders them alphabetically by name.
    return new CursorLoader(fragment.getActivity(),
      CategoryContract.getContentUri(Preconditions.checkNotNull(fragment.getActivity())), null, null, null,
      "name ASC");
  }

  @Override
  public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
    Preconditions.checkNotNull(loader);
    // Unlike most of these callbacks, there is no finishing check here, so the cursor goes
    // straight to showCategories.
    fragment.showCategories(Preconditions.checkNotNull(cursor));
  }

  @Override
  public void onLoaderReset(final Loader<Cursor> loader) {
    Preconditions.checkNotNull(loader);
    fragment.clearCategories();
  }
}
