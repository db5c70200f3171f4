/*
 * Turns the date shown in a DatePicker into a midnight Date in the formatter's time zone, hands it
 * to the dialog fragment, then dismisses the dialog.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.meldelia.levelup.ui.fragment.dialog.AbstractDateOfBirthPickerDialogFragment;

import java.util.Calendar;

public final class DateOfBirthPickerClickListener implements DialogInterface.OnClickListener {

  final AbstractDateOfBirthPickerDialogFragment fragment;
  final DatePicker picker;

  public DateOfBirthPickerClickListener(
      final AbstractDateOfBirthPickerDialogFragment fragmentParam, final DatePicker pickerParam) {
    fragment = fragmentParam;
    picker = pickerParam;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    final Calendar cal = Calendar.getInstance(DateFormatter.getTimeZone());

    // Time fields are zeroed so the Date marks the start of the picked day, not the current time
    // of day that Calendar.getInstance carries.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);

    // DatePicker months are zero-based like Calendar's, so they need no adjustment.
    cal.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    fragment.onDateOfBirthPicked(Preconditions.checkNotNull(cal.getTime()));
    fragment.dismiss();
  }
}
