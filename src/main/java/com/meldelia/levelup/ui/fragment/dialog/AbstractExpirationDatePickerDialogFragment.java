package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import com.meldelia.levelup.app.ExpirationDatePickerCancelListener;
import com.meldelia.levelup.app.ExpirationDatePickerOkListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.StringResources;

import java.util.Calendar;

/**
 * A dialog in which the user picks a card's expiration month (1 to 12) and year (this year and
 * the next {@link #YEARS_AHEAD} years). An initial month and year may be passed in the arguments
 * under {@link #ARG_INT_MONTH} and {@link #ARG_INT_YEAR}.
 */
public abstract class AbstractExpirationDatePickerDialogFragment extends DialogFragment {

    /**
     * Argument key of the initial month (1 to 12).
     */
    public static final String ARG_INT_MONTH =
            AbstractExpirationDatePickerDialogFragment.class.getName() + ".arg.INT_MONTH";

    /**
     * Argument key of the initial year (four digits).
     */
    public static final String ARG_INT_YEAR =
            AbstractExpirationDatePickerDialogFragment.class.getName() + ".arg.INT_YEAR";

    /**
     * How many years after this one can be picked.
     */
    public static final int YEARS_AHEAD = 20;

    /**
     * The month picker (values 1 to 12); null until the dialog is created.
     */
    public NumberPicker monthPicker;

    /**
     * The year picker (four-digit years); null until the dialog is created.
     */
    public NumberPicker yearPicker;

    /**
     * Called when the user confirms; the dialog is dismissed afterwards.
     *
     * @param year the four-digit year.
     * @param month the month, 1 to 12.
     */
    public abstract void onExpirationDatePicked(final int year, final int month);

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = getActivity().getLayoutInflater().inflate(
                LayoutIds.levelup_fragment_expiration_date_picker, null);

        final Calendar now = Calendar.getInstance();
        final int thisYear = now.get(Calendar.YEAR);

        monthPicker = (NumberPicker) view.findViewById(
                LevelUpViewIds.levelup_expiration_date_picker_month);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);

        yearPicker = (NumberPicker) view.findViewById(
                LevelUpViewIds.levelup_expiration_date_picker_year);
        yearPicker.setMinValue(thisYear);
        yearPicker.setMaxValue(thisYear + YEARS_AHEAD);

        final Bundle args = getArguments();
        int month = now.get(Calendar.MONTH) + 1;
        int year = thisYear;
        if (null != args) {
            month = args.getInt(ARG_INT_MONTH, month);
            year = args.getInt(ARG_INT_YEAR, year);
        }
        monthPicker.setValue(Math.max(1, Math.min(12, month)));
        yearPicker.setValue(Math.max(thisYear, Math.min(thisYear + YEARS_AHEAD, year)));

        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.levelup_cc_add_expiration_date_dialog_title)
                .setView(view)
                .setPositiveButton(StringResources.levelup_generic_ok,
                        new ExpirationDatePickerOkListener(this))
                .setNegativeButton(StringResources.levelup_generic_cancel,
                        new ExpirationDatePickerCancelListener(this))
                .create();
    }
}
