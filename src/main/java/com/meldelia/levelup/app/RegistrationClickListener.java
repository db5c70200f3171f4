package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;

/**
 * Listens for clicks on a registration fragment's various UI elements.
 */
public final class RegistrationClickListener implements View.OnClickListener {

    /**
     * The fragment whose UI elements we're listening for clicks on.
     */
    final AbstractRegistrationFragment fragment;

    /**
     * @param frag The fragment whose UI elements we're listening for clicks on.
     */
    private RegistrationClickListener(final AbstractRegistrationFragment frag) {
        fragment = frag;
    }

    /**
     * @param frag The fragment whose UI elements we're listening for clicks on.
     * @param unused Unused.
     */
    public RegistrationClickListener(final AbstractRegistrationFragment frag, final byte unused) {
        // The byte argument only selects this public constructor; its value is ignored.
        this(frag);
    }

    @Override
    public void onClick(final View view) {
        // Clicks are ignored unless the fragment is resumed, so a paused fragment never starts
        // registration.
        if (!(this.fragment.isResumed())) {
            return;
        }

        // Only button1 triggers registration. Clicks from any other view are ignored.
        switch (view.getId()) {
            case android.R.id.button1: {
                AbstractRegistrationFragment.register(fragment);
                break;
            }
            default: {
                break;
            }
        }
    }
}
