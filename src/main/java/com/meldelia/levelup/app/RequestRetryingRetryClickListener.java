/*
 * Retries the failed request by adding a worker fragment that reruns it with the stored callback.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;

public final class RequestRetryingRetryClickListener implements DialogInterface.OnClickListener {
  final RequestRetryingErrorDialogFragment fragment;

  public RequestRetryingRetryClickListener(
      final RequestRetryingErrorDialogFragment dialogFragment) {
    fragment = dialogFragment;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // A worker already registered under the refresh tag means a retry is under way, so a second
    // tap adds no duplicate.
    if (null == fragment.getFragmentManager().findFragmentByTag(
        RequestRetryingErrorDialogFragment.getRefreshFragmentTag(fragment))) {

      // commitAllowingStateLoss lets the transaction go through even after the activity state was
      // saved, at the cost of losing it if that state is restored.
      fragment
          .getFragmentManager()
          .beginTransaction()
          .add(
              LevelUpWorkerFragment.newInstance(
                  RequestRetryingErrorDialogFragment.getRequest(fragment),
                  RequestRetryingErrorDialogFragment.getCallback(fragment)),
              RequestRetryingErrorDialogFragment.getRefreshFragmentTag(fragment)).commitAllowingStateLoss();
    }
  }
}
