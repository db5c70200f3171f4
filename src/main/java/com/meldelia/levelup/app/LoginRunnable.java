package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;

/**
 * Attempts a login in an {@link AbstractLoginFragment}.
 */
public final class LoginRunnable implements Runnable {

    /**
     * The fragment to attempt the login in.
     */
    final AbstractLoginFragment fragment;

    /**
     * @param frag The fragment to attempt the login in.
     */
    private LoginRunnable(final AbstractLoginFragment frag) {
        fragment = frag;
    }

    /**
     * @param frag The fragment to attempt the login in.
     * @param unused Unused.
     */
    public LoginRunnable(final AbstractLoginFragment frag, final byte unused) {
        // The byte argument only selects this public constructor; its value is ignored.
        this(frag);
    }
    @Override
    public void run() {
        // This is the same entry point as the login button, but without LoginClickListener's
        // isResumed() check.
        AbstractLoginFragment.attemptLogin(this.fragment);
    }
}
