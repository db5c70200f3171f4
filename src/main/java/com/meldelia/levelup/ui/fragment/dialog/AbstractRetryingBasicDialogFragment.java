package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.RetryingDialogPrimaryClickListener;
import com.meldelia.levelup.app.RetryingDialogSecondaryClickListener;
import com.meldelia.levelup.app.StringResources;

/**
 * An error dialog with a title, a message and two buttons: the positive one gives up (label
 * {@link StringResources#levelup_generic_abort}), the negative one tries again (label
 * {@link StringResources#levelup_generic_retry}). Subclasses supply what each button does; a
 * button acts at most once per dialog.
 */
public abstract class AbstractRetryingBasicDialogFragment extends DialogFragment {

    /**
     * Argument key for the title string.
     */
    protected static final String ARG_PARCELABLE_TITLE =
            AbstractRetryingBasicDialogFragment.class.getName() + ".arg.PARCELABLE_TITLE";

    /**
     * Argument key for the message string.
     */
    protected static final String ARG_PARCELABLE_MESSAGE =
            AbstractRetryingBasicDialogFragment.class.getName() + ".arg.PARCELABLE_MESSAGE";

    /**
     * {@code true} once a button click has been acted on.
     */
    private boolean mClickConsumed = false;

    /**
     * {@code true} once the retry button has been acted on.
     */
    private boolean mRetryInProgress = false;

    /**
     * @param fragment the dialog fragment.
     * @return {@code true} if the retry button has already been acted on.
     */
    public static boolean isRetryInProgress(@NonNull final AbstractRetryingBasicDialogFragment fragment) {
        return fragment.mRetryInProgress;
    }

    /**
     * @param fragment the dialog fragment.
     * @return {@code true} if a button click has already been acted on.
     */
    public static boolean isClickConsumed(@NonNull final AbstractRetryingBasicDialogFragment fragment) {
        return fragment.mClickConsumed;
    }

    /**
     * Records a click on the primary (give up) button.
     *
     * @param fragment the dialog fragment.
     */
    public static void onPrimaryButtonClicked(@NonNull final AbstractRetryingBasicDialogFragment fragment) {
        fragment.mClickConsumed = true;
    }

    /**
     * Records a click on the secondary (retry) button.
     *
     * @param fragment the dialog fragment.
     */
    public static void onSecondaryButtonClicked(
            @NonNull final AbstractRetryingBasicDialogFragment fragment) {
        fragment.mClickConsumed = true;
        fragment.mRetryInProgress = true;
    }

    /**
     * Passes a button click to the subclass's listener for that button.
     *
     * @param fragment the dialog fragment.
     * @param which the button, {@link DialogInterface#BUTTON_POSITIVE} or
     *        {@link DialogInterface#BUTTON_NEGATIVE}.
     */
    public static void dispatchButtonClick(@NonNull final AbstractRetryingBasicDialogFragment fragment,
            final int which) {
        final DialogInterface.OnClickListener listener;
        if (DialogInterface.BUTTON_POSITIVE == which) {
            listener = fragment.createPositiveClickListener();
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            listener = fragment.createNegativeClickListener();
        } else {
            listener = null;
        }

        if (null != listener) {
            listener.onClick(fragment.getDialog(), which);
        }
    }

    /**
     * @return the action of the positive (give up) button.
     */
    protected abstract DialogInterface.OnClickListener createPositiveClickListener();

    /**
     * @return the action of the negative (retry) button.
     */
    protected abstract DialogInterface.OnClickListener createNegativeClickListener();

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (null != args) {
            builder.setTitle(args.getString(ARG_PARCELABLE_TITLE));
            builder.setMessage(args.getString(ARG_PARCELABLE_MESSAGE));
        }
        builder.setPositiveButton(StringResources.levelup_generic_abort,
                new RetryingDialogPrimaryClickListener(this));
        builder.setNegativeButton(StringResources.levelup_generic_retry,
                new RetryingDialogSecondaryClickListener(this));
        return builder.create();
    }
}
