package com.meldelia.levelup.ui.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.StringResources;

/**
 * A dialog with a title, a message and an OK button, optionally finishing the hosting activity
 * when it goes away.
 */
public final class BasicDialogFragment extends DialogFragment {

    /**
     * Argument key for the title.
     */
    private static final String ARG_STRING_TITLE =
            BasicDialogFragment.class.getName() + ".arg.STRING_TITLE";

    /**
     * Argument key for the message.
     */
    private static final String ARG_STRING_MESSAGE =
            BasicDialogFragment.class.getName() + ".arg.STRING_MESSAGE";

    /**
     * Argument key for whether the hosting activity finishes when the dialog is dismissed.
     */
    private static final String ARG_BOOLEAN_FINISH_ON_DISMISS =
            BasicDialogFragment.class.getName() + ".arg.BOOLEAN_FINISH_ON_DISMISS";

    /**
     * @param title the title, may be {@code null}.
     * @param message the message.
     * @param finishOnDismiss {@code true} to finish the hosting activity once the dialog is
     *        dismissed (by OK or by back).
     * @return a new instance.
     */
    @NonNull
    public static BasicDialogFragment newInstance(@Nullable final String title,
            @NonNull final String message, final boolean finishOnDismiss) {
        final Bundle args = new Bundle();
        args.putString(ARG_STRING_TITLE, title);
        args.putString(ARG_STRING_MESSAGE, message);
        args.putBoolean(ARG_BOOLEAN_FINISH_ON_DISMISS, finishOnDismiss);

        final BasicDialogFragment fragment = new BasicDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(args.getString(ARG_STRING_TITLE));
        builder.setMessage(args.getString(ARG_STRING_MESSAGE));
        // A null listener: OK only dismisses, which reaches onDismiss below.
        builder.setPositiveButton(StringResources.levelup_generic_ok, null);
        return builder.create();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        final Activity activity = getActivity();
        // The dialog is also dismissed when the activity is torn down or recreated (rotation);
        // only a dismissal by the user finishes the activity.
        if (null != activity && !activity.isFinishing() && !activity.isChangingConfigurations()
                && getArguments().getBoolean(ARG_BOOLEAN_FINISH_ON_DISMISS)) {
            activity.finish();
        }
    }
}
