package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/**
 * Listens for clicks on sign-up fragment buttons.
 */
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * The fragment whose buttons we're listening for clicks on.
     */
    final AbstractSignUpFragment fragment;

    /**
     * @param frag The fragment whose buttons we're listening for clicks on.
     */
    public SignUpClickListener(final AbstractSignUpFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View view) {
        // Clicks are ignored unless the fragment is resumed, so a paused fragment never starts
        // sign-up.
        if (!(this.fragment.isResumed())) {
            return;
        }

        // Only button1 triggers sign-up. Clicks from any other view are ignored.
        switch (view.getId()) {
            case android.R.id.button1: {
                AbstractSignUpFragment.signUp(fragment);
                break;
            }
            default: {
                break;
            }
        }
    }
}
