package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.activity.RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment;

public final class RegisterAssimilationDismissListener
        implements DialogInterface.OnClickListener {

    /**
     * The dialog fragment whose activity we finish.
     */
    final RegisterFlowAssimilationBasicDialogFragment mFragment;

    /**
     * Default constructor.
     *
     * @param fragment the {@link RegisterFlowAssimilationBasicDialogFragment} whose activity
     * we need to finish.
     */
    public RegisterAssimilationDismissListener(final RegisterFlowAssimilationBasicDialogFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Finishes the whole host activity, not just the dialog. Whichever button was pressed is
        // ignored.
        mFragment.getActivity().finish();
    }
}
