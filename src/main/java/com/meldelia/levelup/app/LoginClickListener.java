package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;

/**
 * Listens for clicks on login buttons in an {@link AbstractLoginFragment}.
 */
public final class LoginClickListener implements View.OnClickListener {

    /**
     * The fragment whose login buttons we're listening for clicks on.
     */
    final AbstractLoginFragment fragment;

    /**
     * @param frag The fragment whose login buttons we're listening for clicks on.
     */
    public LoginClickListener(final AbstractLoginFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View view) {
        // Clicks are ignored unless the fragment is resumed, so taps while it is paused or in
        // transition start nothing.
        if (!(this.fragment.isResumed())) {
            return;
        }

        switch (view.getId()) {
            case android.R.id.button1: {
                AbstractLoginFragment.attemptLogin(fragment);
                break;
            }
            case android.R.id.button2: {
                // Sign-up receives whatever email is currently entered.
                fragment.startSignUp(this.fragment.getActivity(), AbstractLoginFragment.getEmail(fragment));
                break;
            }
            // Clicks from any other view are ignored.
            default: {
                break;
            }
        }
    }
}
