package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;

/**
 * Submits the registration in an {@link AbstractRegistrationFragment}.
 */
public final class RegistrationRunnable implements Runnable {

    /**
     * The fragment whose registration we're submitting.
     */
    final AbstractRegistrationFragment fragment;

    /**
     * @param frag The fragment whose registration we're submitting.
     */
    public RegistrationRunnable(final AbstractRegistrationFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        // This is the same entry point as the register button, but without
        // RegistrationClickListener's isResumed() check.
        AbstractRegistrationFragment.register(this.fragment);
    }
}
