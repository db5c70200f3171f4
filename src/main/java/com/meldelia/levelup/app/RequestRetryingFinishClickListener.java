/*
 * Finishes the host activity when the retry error dialog's finish button is pressed, without
 * retrying the failed request.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;

public final class RequestRetryingFinishClickListener implements DialogInterface.OnClickListener {

  final RequestRetryingErrorDialogFragment fragment;

  public RequestRetryingFinishClickListener(
      final RequestRetryingErrorDialogFragment dialogFragment) {
    fragment = dialogFragment;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    fragment.getActivity().finish();
  }
}
