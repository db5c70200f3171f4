/*
 * Loads the current user for the not-payment-eligible screen and, once loaded, has the fragment
 * update its button text from that user.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.NotPaymentEligibleFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class NotPaymentEligibleLoaderCallbacks implements LoaderCallbacks<User> {

  final NotPaymentEligibleFragment fragment;

  public NotPaymentEligibleLoaderCallbacks(final NotPaymentEligibleFragment fragmentArg) {
    super();
    fragment = fragmentArg;
  }

  @Override
  public final void onLoadFinished(final Loader<User> loader, final User data) {
    // Skipped while the activity finishes or when no user came back, so the button text is not
    // updated.
    if (!fragment.getActivity().isFinishing()) {
      if (data != null) {
        NotPaymentEligibleFragment.updateButtonText(fragment, data);
      }
    }

  }

  @Override
  public final Loader<User> onCreateLoader(final int id, final Bundle args) {
    // Only the fragment's loader id may be created here; any other id is a programming error.
    if (NotPaymentEligibleFragment.getLoaderId() != id) {
      throw new AssertionError();
    }
    return new UserLoader(fragment.getActivity());
  }

  @Override
  public final void onLoaderReset(final Loader<User> loader) {
    // Nothing to do here.
  }

}
