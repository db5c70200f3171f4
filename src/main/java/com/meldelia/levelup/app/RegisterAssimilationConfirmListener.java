package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.activity.RegistrationFlowActivity;
import com.meldelia.levelup.ui.activity.RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment;

/**
 * Refreshes the assimilation campaign on the host activity, whichever dialog button was pressed.
 */
public final class RegisterAssimilationConfirmListener
        implements DialogInterface.OnClickListener {
    /**
     * The hook to the fragment so we can reach its activity.
     */
    final RegisterFlowAssimilationBasicDialogFragment mFragment;

    /**
     * Default constructor.
     *
     * @param fragment the {@link RegisterFlowAssimilationBasicDialogFragment} whose activity
     * refreshes the assimilation campaign.
     */
    public RegisterAssimilationConfirmListener(final RegisterFlowAssimilationBasicDialogFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The host is the registration flow or the assimilation screen.
        RegistrationFlowActivity.refreshAssimilationCampaign(mFragment.getActivity());
    }
}
