/*
 * Reports the year and month currently shown by the fragment's two number pickers, then dismisses
 * the dialog; both pickers must exist when the button is pressed.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.dialog.AbstractExpirationDatePickerDialogFragment;

public final class ExpirationDatePickerOkListener implements DialogInterface.OnClickListener {

  final AbstractExpirationDatePickerDialogFragment fragment;

  public ExpirationDatePickerOkListener(
      final AbstractExpirationDatePickerDialogFragment dialogFragment) {
    fragment = dialogFragment;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    fragment.onExpirationDatePicked(fragment.yearPicker.getValue(),
        fragment.monthPicker.getValue());
    fragment.dismiss();
  }

}
