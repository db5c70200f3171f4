package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.GenderPickerClickListener;
import com.meldelia.levelup.app.LevelUpArrayResources;
import com.meldelia.levelup.app.StringResources;

/**
 * A dialog listing the genders a user can pick. The items are the labels of the array resource
 * {@code levelup_gender_labels}; {@link #getGenders(AbstractGenderPickerDialogFragment)} holds the
 * values (as the web service names them) in the same order.
 */
public abstract class AbstractGenderPickerDialogFragment extends DialogFragment {

    /**
     * The gender values, in the order of {@code levelup_gender_labels}.
     */
    private static final String[] GENDERS = {
            "male", "female"
    };

    /**
     * @param fragment the dialog, or null (it is not read).
     * @return the gender values, in the order of the dialog's items.
     */
    @NonNull
    public static String[] getGenders(@Nullable final AbstractGenderPickerDialogFragment fragment) {
        return GENDERS.clone();
    }

    /**
     * Called when the user picks a gender; the dialog is dismissed afterwards.
     *
     * @param gender the gender value picked.
     */
    public abstract void onGenderPicked(@NonNull final String gender);

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.levelup_gender_picker_dialog_title)
                .setItems(LevelUpArrayResources.levelup_gender_labels,
                        new GenderPickerClickListener(this))
                .create();
    }
}
