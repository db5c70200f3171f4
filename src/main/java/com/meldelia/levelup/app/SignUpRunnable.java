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
    private SignUpRunnable(final AbstractSignUpFragment frag) {
        fragment = frag;
    }

    /**
     * @param frag The fragment whose sign-up we're submitting.
     * @param unused Unused.
     */
    public SignUpRunnable(final AbstractSignUpFragment frag, final byte unused) {
        // The byte argument only selects this public constructor; its value is ignored.
        this(frag);
    }
    @Override
    public void run() {
        // This is the same entry point as the sign-up button, but without SignUpClickListener's
        // isResumed() check.
        AbstractSignUpFragment.signUp(this.fragment);
    }
}
