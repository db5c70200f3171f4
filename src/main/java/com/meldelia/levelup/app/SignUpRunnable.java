package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/**
 * Submits the sign-up in an {@link AbstractSignUpFragment}.
 */
public final class SignUpRunnable implements Runnable {

    /**
     * The fragment whose sign-up we're submitting.
     */
    final AbstractSignUpFragment fragment;

    /**
     * @param frag The fragment whose sign-up we're submitting.
     */
    public SignUpRunnable(final AbstractSignUpFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        // This is the same entry point as the sign-up button, but without SignUpClickListener's
        // isResumed() check.
        AbstractSignUpFragment.signUp(this.fragment);
    }
}
