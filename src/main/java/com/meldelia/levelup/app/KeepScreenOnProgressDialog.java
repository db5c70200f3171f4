package com.meldelia.levelup.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;

/**
 * {@code ProgressDialog} which keeps the screen on while active by setting keepScreenOn for the progress bar view.
 */
public final class KeepScreenOnProgressDialog extends ProgressDialog {

    /**
     * Fragment context.
     */
    final ProgressDialogFragment fragment;

    /**
     * @param frag Fragment context.
     * @param context The context.
     */
    public KeepScreenOnProgressDialog(final ProgressDialogFragment frag, final Context context) {
        super(context);
        fragment = frag;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Looked up after super.onStart() so the dialog's content exists. A layout without
        // android.R.id.progress leaves keepScreenOn unset instead of failing.
        final View progressBar = findViewById(android.R.id.progress);
        if (progressBar != null) {
            progressBar.setKeepScreenOn(true);
        }
    }
}
