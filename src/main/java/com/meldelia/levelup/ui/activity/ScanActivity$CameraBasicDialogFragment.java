package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.StringResources;

/**
 * A dialog displayed if the device's camera can't be invoked.
 */
public final class ScanActivity$CameraBasicDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringResources.app_name);
        builder.setMessage(StringResources.levelup_error_dialog_msg_camera_framework_bug);
        // A null listener means OK only dismisses the dialog, which still reaches onDismiss below.
        builder.setPositiveButton(StringResources.levelup_generic_ok, null);
        return builder.create();
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Any dismissal, whether by OK or by back, also finishes the host activity,
        // except when the host is only being recreated for a configuration change.
        super.onDismiss(dialog);
        if (!getActivity().isChangingConfigurations()) {
            getActivity().finish();
        }
    }
}
