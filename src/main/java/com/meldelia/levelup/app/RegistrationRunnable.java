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
    private RegistrationRunnable(final AbstractRegistrationFragment frag) {
        fragment = frag;
    }

    /**
     * @param frag The fragment whose registration we're submitting.
     * @param unused Unused.
     */
    public RegistrationRunnable(final AbstractRegistrationFragment frag, final byte unused) {
        // The byte argument only selects this public constructor; its value is ignored.
        this(frag);
    }
    @Override
    public void run() {
        // This is the same entry point as the register button, but without
        // RegistrationClickListener's isResumed() check.
        AbstractRegistrationFragment.register(this.fragment);
    }
}
