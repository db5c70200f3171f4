package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractSupportTicketFragment;

/**
 * Click listener of the support ticket's send button.
 */
public final class TicketSubmitListener implements View.OnClickListener {
    /**
     * The support ticket fragment.
     */
    final AbstractSupportTicketFragment mFragment;

    /**
     * @param fragment the support ticket fragment.
     */
    public TicketSubmitListener(final AbstractSupportTicketFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        AbstractSupportTicketFragment.submitTicket(mFragment);
    }
}
