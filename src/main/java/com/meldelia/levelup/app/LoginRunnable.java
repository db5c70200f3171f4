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
    public LoginRunnable(final AbstractLoginFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        // This is the same entry point as the login button, but without LoginClickListener's
        // isResumed() check.
        AbstractLoginFragment.attemptLogin(this.fragment);
    }
}
