package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractForgotPasswordFragment;

/**
 * Runnable to submit a forgot password request.
 */
public final class ForgotPasswordTask implements Runnable {

    /**
     * The fragment to act upon.
     */
    final AbstractForgotPasswordFragment fragment;

    /**
     * Create a new {@link ForgotPasswordTask}.
     *
     * @param frag the fragment to act upon.
     */
    public ForgotPasswordTask(final AbstractForgotPasswordFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        // Submission happens whenever the task runs; there is no lifecycle check here.
        AbstractForgotPasswordFragment.submit(fragment);
    }
}
