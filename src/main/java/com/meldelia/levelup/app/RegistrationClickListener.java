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
    public RegistrationClickListener(final AbstractRegistrationFragment frag) {
        fragment = frag;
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
