/*
 * Clears stored content on a background thread and, back on the main thread, completes the log-out
 * only if the fragment is still resumed.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.os.AsyncTask;

import com.meldelia.levelup.ui.fragment.LogOutFragment;

/**
 * Runs the log-out cleanup in the background, then finishes the log-out in the fragment.
 */
public final class LogOutTask extends AsyncTask<Void, Void, Void> {
  private final Context context;
  final LogOutFragment fragment;

  public LogOutTask(final LogOutFragment lFragment) {
    fragment = lFragment;
    // Captured at construction, while the fragment must still be attached, so doInBackground never
    // reads the fragment.
    context = Preconditions.checkNotNull(fragment.getActivity().getApplicationContext());
  }

  @Override
  protected final Void doInBackground(final Void... params) {
    ContentQueryHelper.clearAll(context);
    return null;
  }

  @Override
  protected final void onPostExecute(final Void result) {
    super.onPostExecute(result);
    if (fragment.isResumed()) {
      LogOutFragment.performLogOut(fragment);
    }
  }
}
