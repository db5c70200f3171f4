package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import com.meldelia.levelup.app.DateFormatter;
import com.meldelia.levelup.app.DateOfBirthPickerClickListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.StringResources;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog in which the user picks a date of birth. An initial date may be passed in the
 * arguments under {@link #ARG_LONG_DATE_OF_BIRTH_MILLIS}; without one the picker starts 21 years
 * before today.
 */
public abstract class AbstractDateOfBirthPickerDialogFragment extends DialogFragment {

    /**
     * Argument key of the initial date, in milliseconds since the epoch.
     */
    public static final String ARG_LONG_DATE_OF_BIRTH_MILLIS =
            AbstractDateOfBirthPickerDialogFragment.class.getName()
                    + ".arg.LONG_DATE_OF_BIRTH_MILLIS";

    /**
     * The number of years before today that the picker starts at when no date is given.
     */
    private static final int DEFAULT_AGE_YEARS = 21;

    /**
     * Called when the user confirms a date; the dialog is dismissed afterwards.
     *
     * @param dateOfBirth midnight of the picked day, in the time zone of {@link DateFormatter}.
     */
    public abstract void onDateOfBirthPicked(@NonNull final Date dateOfBirth);

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View view = getActivity().getLayoutInflater().inflate(
                LayoutIds.levelup_fragment_date_of_birth_picker, null);
        final DatePicker picker = (DatePicker) view.findViewById(LevelUpViewIds.levelup_date_picker);

        final Calendar calendar = Calendar.getInstance(DateFormatter.getTimeZone());
        final Bundle args = getArguments();
        if (null != args && args.containsKey(ARG_LONG_DATE_OF_BIRTH_MILLIS)) {
            calendar.setTimeInMillis(args.getLong(ARG_LONG_DATE_OF_BIRTH_MILLIS));
        } else {
            calendar.add(Calendar.YEAR, -DEFAULT_AGE_YEARS);
        }

        // A re-created picker restores the user's choice from its own saved state afterwards.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        picker.setMaxDate(System.currentTimeMillis());

        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.levelup_date_of_birth_picker_dialog_title)
                .setView(view)
                .setPositiveButton(StringResources.levelup_generic_ok,
                        new DateOfBirthPickerClickListener(this, picker))
                .setNegativeButton(StringResources.levelup_generic_cancel, null)
                .create();
    }
}
