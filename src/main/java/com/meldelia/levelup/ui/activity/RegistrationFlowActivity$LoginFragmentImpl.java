package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;

/**
 * The login step of {@link RegistrationFlowActivity}.
 */
public final class RegistrationFlowActivity$LoginFragmentImpl extends AbstractLoginFragment {

    /**
     * @param email the registered e-mail.
     * @param registration the registration check's answer for it.
     * @return a new login step.
     */
    @NonNull
    public static RegistrationFlowActivity$LoginFragmentImpl newInstance(
            @NonNull final String email, @NonNull final Registration registration) {
        final Bundle args = new Bundle();
        args.putString(ARG_STRING_EMAIL, email);
        args.putParcelable(ARG_PARCELABLE_REGISTRATION, registration);
        final RegistrationFlowActivity$LoginFragmentImpl fragment =
                new RegistrationFlowActivity$LoginFragmentImpl();
        fragment.setArguments(args);
        return fragment;
    }
}
