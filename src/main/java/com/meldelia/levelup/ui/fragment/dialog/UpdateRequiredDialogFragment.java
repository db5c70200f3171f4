/*
 * Shows a two-button alert telling the user that the app must be updated. The positive button
 * opens this app's store listing and the negative button finishes the hosting activity.
 * newInstance resolves the title and message strings and stores them in the fragment arguments.
 * onAttach rejects arguments that lack either string, and onCreateDialog reads both back to build
 * the alert. The fragment is the click listener for both buttons, so onClick tells them apart by
 * the button constant it receives.
 */
package com.meldelia.levelup.ui.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.StringResources;

/**
 * A dialog fragment informing the user that an update is required.
 */
public final class UpdateRequiredDialogFragment extends DialogFragment implements
        DialogInterface.OnClickListener {

    /**
     * the fragment argument for the message of the dialog.
     */
    /* package */static final String messageTextExtra =
            UpdateRequiredDialogFragment.class.getName() + ".extra.STRING_message_text";

    /**
     * the fragment argument for the title of the dialog.
     */
    /* package */static final String titleTextExtra =
            UpdateRequiredDialogFragment.class.getName() + ".extra.STRING_title_text";

    /**
     * Create a new fragment instance to display a dialog informing the user that an update is
     * required.
     *
     * @param context our context.
     * @return a fragment for this UI.
     */
    public static UpdateRequiredDialogFragment newInstance(final Context context) {
        // The text is stored already resolved, not as resource ids, so onCreateDialog needs
        // nothing but getArguments to rebuild the dialog.
        final Bundle bundle = new Bundle();
        bundle.putString(UpdateRequiredDialogFragment.titleTextExtra, context
                .getString(StringResources.levelup_error_dialog_title_upgrade));
        // The update message is a format string whose single argument is the app name.
        bundle.putString(UpdateRequiredDialogFragment.messageTextExtra, context.getString(
                StringResources.levelup_error_dialog_msg_update_format,
                context.getString(StringResources.app_name)));
        final UpdateRequiredDialogFragment fragment = new UpdateRequiredDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Checking at attach time makes a fragment built without newInstance fail as soon as it is
        // attached, before onCreateDialog reads the strings. Only null is rejected; an empty title
        // or message passes.
        final Bundle arguments = getArguments();
        if (null == arguments || null == arguments.getString(UpdateRequiredDialogFragment.messageTextExtra)
                || null == arguments.getString(UpdateRequiredDialogFragment.titleTextExtra)) {
            throw new IllegalArgumentException(
                    "Fragment arguments must contain title and message text");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Both buttons report to this fragment's onClick, which branches on the button constant.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(StringResources.levelup_generic_ok, this);
        builder.setNegativeButton(StringResources.levelup_generic_cancel, this);
        builder.setMessage(getArguments().getString(UpdateRequiredDialogFragment.messageTextExtra));
        builder.setTitle(getArguments().getString(UpdateRequiredDialogFragment.titleTextExtra));
        return builder.create();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any which value other than the positive or negative button falls through and does
        // nothing.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            /*
             * Sending the user to the app store.
             */
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // The store URL format takes the package name as its argument, so the link targets
            // this app's own listing.
            intent.setData(Uri.parse(getString(StringResources.levelup_app_store_url_format,
                    getActivity().getPackageName())));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            getActivity().startActivity(intent);
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            // Cancel finishes the whole hosting activity, not just the dialog.
            getActivity().finish();
        }
    }
}
