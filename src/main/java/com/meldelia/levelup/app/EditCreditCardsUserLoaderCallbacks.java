/*
 * Loads the current user with UserLoader and passes a non-null result to the edit-cards fragment
 * through onUserLoaded. A null user, or an activity that is finishing, leaves the fragment
 * untouched.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.AbstractEditCreditCardsFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * User loader callbacks for the edit credit cards fragment.
 */
public final class EditCreditCardsUserLoaderCallbacks implements LoaderCallbacks<User> {

  final AbstractEditCreditCardsFragment fragment;

  public EditCreditCardsUserLoaderCallbacks(
    final AbstractEditCreditCardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Loader<User> onCreateLoader(final int id, final Bundle args) {
    // Any other id means the callbacks were registered under the wrong loader, and it throws
    // instead of returning a loader.
    if (AbstractEditCreditCardsFragment.getUserLoaderId() != id) {
      throw new AssertionError();
    }

    return new UserLoader(fragment.getActivity());
  }

  @Override
  public void onLoadFinished(final Loader<User> loader, final User user) {

    // Don't do anything if we're finishing.
    if (fragment.getActivity().isFinishing()) {
      return;
    }

    if (null != user) {
      AbstractEditCreditCardsFragment
        .onUserLoaded(fragment, user);
    }
  }

  /**
   * Nothing loaded here is kept by these callbacks, so there is nothing to release on reset.
   */
  @Override
  public void onLoaderReset(final Loader<User> loader) {
    // No-op
  }
}
