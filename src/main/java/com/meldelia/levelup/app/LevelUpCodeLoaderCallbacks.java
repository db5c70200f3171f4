/*
 * Watches the payment-token content URI with a CursorLoader and keeps the fragment's paymentToken
 * field in step with the first row of the result. A cursor factory turns that row into a
 * PaymentToken. A failure whose cause is a TokenException is treated as no token. The view is
 * refreshed only when the token changes or was null before, so repeated identical loads do not
 * redraw.
 */
package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.factory.cursor.PaymentTokenCursorFactory;
import com.meldelia.levelup.ui.fragment.AbstractLevelUpCodeFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;

/**
 * Loader callbacks for the {@link AbstractLevelUpCodeFragment}.
 */
public final class LevelUpCodeLoaderCallbacks implements LoaderCallbacks<Cursor> {

  final AbstractLevelUpCodeFragment fragment;

  /**
   * Create new {@link LevelUpCodeLoaderCallbacks}.
   *
   * @param codeFragment the fragment to update.
   */
  public LevelUpCodeLoaderCallbacks(final AbstractLevelUpCodeFragment codeFragment) {
    this.fragment = codeFragment;
  }

  @Override
  public Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {
    // The loader is built on the application context, and the id is not checked here, unlike the
    // other loader callbacks.
    final Context applicationContext = fragment.getActivity().getApplicationContext();
    return new CursorLoader(applicationContext, PaymentTokenUris.getContentUri(
      applicationContext), null, null, null, null);
  }

  @Override
  public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
    final Activity activity = fragment.getActivity();

    // Don't do anything if we're finishing.
    if (activity.isFinishing()) {
      return;
    }

    PaymentToken token = null;

    // Only the first row is read. A null or empty cursor leaves token null.
    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      final Context appCtx = Preconditions.checkNotNull(activity.getApplicationContext());
      final Uri paymentTokensUri = PaymentTokenUris.getContentUri(appCtx);
      try {
        final PaymentTokenCursorFactory factory =
          new PaymentTokenCursorFactory(activity, paymentTokensUri);
        token = factory.from(cursor);
      } catch (final RuntimeException e) {
        // Swallow exceptions caused by a TokenException; all other exceptions
        // are rethrown.
        if (!(e.getCause() instanceof TokenException)) {
          // Only TokenException causes are absorbed; any other runtime failure propagates to the
          // caller.
          throw e;
        }
      }
    }
    final PaymentToken currentToken = fragment.paymentToken;
    // A null current token always triggers a refresh. For example, on the first load with no
    // stored token, paymentToken stays null but refreshViewState still runs.
    if (currentToken == null || !currentToken.equals(token)) {
      fragment.paymentToken = token;
      AbstractLevelUpCodeFragment.refreshViewState(fragment);
    }
  }

  @Override
  public void onLoaderReset(final Loader<Cursor> loader) {
    // no-op
  }
}
