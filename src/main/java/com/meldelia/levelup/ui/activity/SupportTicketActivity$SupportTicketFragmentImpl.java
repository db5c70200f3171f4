package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.fragment.AbstractSupportTicketFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Fragment implementation for {@link SupportTicketActivity}.
 */
public final class SupportTicketActivity$SupportTicketFragmentImpl extends
        AbstractSupportTicketFragment {

    @Override
    public LevelUpWorkerFragment<?> createWorkerFragment(final AbstractRequest request) {
        // The callback toasts the success and finishes the activity.
        return LevelUpWorkerFragment.newInstance(request,
                new SupportTicketActivity$SupportTicketSubmitCallback());
    }
}
