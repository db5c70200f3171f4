package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/**
 * The sign-up step of {@link RegistrationFlowActivity}; it goes on to the optional user info step.
 */
public final class RegistrationFlowActivity$SignUpFragmentImpl extends AbstractSignUpFragment {

    /**
     * @param email the e-mail to sign up with.
     * @return a new sign-up step.
     */
    @NonNull
    public static RegistrationFlowActivity$SignUpFragmentImpl newInstance(
            @NonNull final String email) {
        final Bundle args = new Bundle();
        args.putString(ARG_STRING_EMAIL, email);
        final RegistrationFlowActivity$SignUpFragmentImpl fragment =
                new RegistrationFlowActivity$SignUpFragmentImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSignedUp() {
        RegistrationFlowActivity.showUserInfoStep((RegistrationFlowActivity) getActivity());
    }
}
