package com.meldelia.levelup.app;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * Represents a single name/value pair in an expiration date dialog.
 */
public final class ExpirationDateLabel {

  /** The label (pretty string) to display. */
  public final String label;

  /** The numeric month. */
  public final int month;

  /** The numeric year. */
  public final int year;

  /**
   * @param yearParam numeric year
   * @param monthParam numeric month
   * @param context context
   * @param includeYearArg if we should include the year in the returned label
   */
  public ExpirationDateLabel(final int yearParam, final int monthParam,
      final Context context, final boolean includeYearArg) {
    year = yearParam;
    month = monthParam;

    // The day is set to 1 before the month, so a current day such as the 31st cannot roll February
    // into March.
    final Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, monthParam);

    if (includeYearArg) {
      // The month is zero-based for Calendar but shown one-based, e.g. month 0 gives 1 and a short
      // name such as Jan.
      label =
          context.getString(StringResources.levelup_cc_add_expiration_date_label_with_year_format,
              Integer.valueOf(monthParam + 1), cal.getDisplayName(Calendar.MONTH, Calendar.SHORT,
                  Locale.getDefault()), Integer.valueOf(yearParam));
    } else {
      label =
          context.getString(StringResources.levelup_cc_add_expiration_date_label_format,
              Integer.valueOf(monthParam + 1), cal.getDisplayName(Calendar.MONTH, Calendar.SHORT,
                  Locale.getDefault()));
    }
  }

  @Override
  public final String toString() {
    return label;
  }
}
