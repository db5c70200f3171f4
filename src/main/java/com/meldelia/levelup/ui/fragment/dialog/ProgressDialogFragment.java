package com.meldelia.levelup.ui.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.KeepScreenOnProgressDialog;
import com.meldelia.levelup.app.StringResources;
import android.support.v4.app.FragmentManager;

/**
 * Displays a progress dialog with a message.
 */
public final class ProgressDialogFragment extends DialogFragment {

    /**
     * Default text resource id.
     */
    public static final int sDefaultTextResId =
            StringResources.levelup_progress_dialog_default_text;

    /**
     * a boolean extra to denote cancelable status of dialog.
     */
    protected static final String sCancelableExtra =
            ProgressDialogFragment.class.getName() + ".extra.BOOLEAN_cancelable";

    /**
     * an int extra holding the resource id of the dialog message.
     */
    protected static final String sDialogResourceIdExtra =
            ProgressDialogFragment.class.getName() + ".extra.INT_dialog_resource_id";

    /**
     * resource id of the message shown in the dialog.
     */
    private int mMessageResId = sDefaultTextResId;

    /**
     * Construct a new instance of the fragment.
     *
     * @param textResId resource id of message desc.
     * @return a new instance of the fragment
     */
    public static ProgressDialogFragment newInstance(final int textResId) {
        // Dialogs built here always store cancelable as false, so back and outside taps do not
        // dismiss them. The default of true in onCreate applies only when no arguments were set.
        final Bundle arguments = new Bundle();
        arguments.putInt(sDialogResourceIdExtra, textResId);
        arguments.putBoolean(sCancelableExtra, false);
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Dismisses this dialog if it is present.
     *
     * @param fragmentManager to use to fetch dialog
     */
    public static final void dismissIfShown(final FragmentManager fragmentManager) {
        // Finds the dialog only if it was shown with the class name as its tag. Any other fragment
        // under that tag makes the cast throw.
        final ProgressDialogFragment progressDialogFragment =
                (ProgressDialogFragment) fragmentManager.findFragmentByTag(
                        ProgressDialogFragment.class.getName());

        if (null != progressDialogFragment) {
            progressDialogFragment.dismiss();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These defaults hold when arguments are absent: cancelable, with the default text.
        boolean cancelable = true;

        final Bundle args = getArguments();

        if (null != args) {
            mMessageResId = args.getInt(sDialogResourceIdExtra, sDefaultTextResId);
            cancelable = args.getBoolean(sCancelableExtra, true);
        }

        // Set in onCreate so that isCancelable() already holds the value when onCreateDialog runs.
        setCancelable(cancelable);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final ProgressDialog dialog =
                new KeepScreenOnProgressDialog(this, getActivity());
        // The id must name a string resource, or getString throws Resources.NotFoundException.
        dialog.setMessage(getResources().getString(mMessageResId));
        dialog.setCancelable(isCancelable());
        return dialog;
    }
}
