/*
 * Cancels the expiration date dialog when its cancel button is pressed, going through
 * Dialog.cancel so cancel listeners fire, unlike the dismiss used by the OK listener.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.dialog.AbstractExpirationDatePickerDialogFragment;

public final class ExpirationDatePickerCancelListener implements DialogInterface.OnClickListener {

  final AbstractExpirationDatePickerDialogFragment fragment;

  public ExpirationDatePickerCancelListener(
      final AbstractExpirationDatePickerDialogFragment dialogFragment) {
    fragment = dialogFragment;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    fragment.getDialog().cancel();
  }
}
