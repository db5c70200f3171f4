package com.meldelia.levelup.ui.fragment.registration;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldelia.levelup.app.CreditCardAddHelper;
import com.meldelia.levelup.app.EditTextValidator;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.RegistrationClickListener;
import com.meldelia.levelup.app.RegistrationRunnable;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.model.factory.json.RegistrationJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * The first step of the registration flow: the user's e-mail (android:id/text1) is checked with
 * GET v15 {@code registration}; a registered e-mail leads to the login step, any other to sign-up.
 */
public abstract class AbstractRegistrationFragment extends Fragment {

    /**
     * Checks the e-mail typed in the fragment.
     *
     * @param fragment the fragment.
     */
    public static void register(@NonNull final AbstractRegistrationFragment fragment) {
        final EditText emailView =
                (EditText) ViewFinder.findRequiredView(fragment.getView(), android.R.id.text1);
        if (!EditTextValidator.validateNotBlank(emailView)) {
            return;
        }

        final String email = emailView.getText().toString().trim();
        final AbstractRequest request = new LevelUpRequest(fragment.getActivity(), HttpMethod.GET,
                LevelUpRequest.API_VERSION_CODE_V15, "registration",
                Collections.singletonMap("email", email), null);
        LevelUpWorkerFragment.attach(fragment.getFragmentManager(), request,
                new RegistrationCheckCallback());
    }

    /**
     * Shows the login step for a registered e-mail.
     *
     * @param email the e-mail.
     * @param registration the server's answer for it.
     */
    protected abstract void showLoginFragment(String email, Registration registration);

    /**
     * Shows the sign-up step for an e-mail that is not registered.
     *
     * @param email the e-mail.
     */
    protected abstract void refreshLocationsAndShowSignUp(String email);

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_registration, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(
                new RegistrationClickListener(this));
        CreditCardAddHelper.addTextWatcher(
                (EditText) ViewFinder.findRequiredView(view, android.R.id.text1),
                new RegistrationRunnable(this));
    }

    /**
     * Handles the answer of the registration check.
     */
    public static final class RegistrationCheckCallback
            extends AbstractSubmitRequestCallback<Registration> {

        /**
         * Parcelable creator for this class.
         */
        public static final Parcelable.Creator<RegistrationCheckCallback> CREATOR =
                createCreator(RegistrationCheckCallback.class);

        // SUPPRESS CHECKSTYLE JavadocMethod
        public RegistrationCheckCallback() {
            super();
        }

        /**
         * Unmarshalling constructor.
         *
         * @param in the parcel to unmarshall.
         */
        public RegistrationCheckCallback(final Parcel in) {
            super(in);
        }

        @Override
        protected Registration parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            return new RegistrationJsonFactory().from(new JSONObject(response.body));
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity,
                final Registration registration) {
            final AbstractRegistrationFragment fragment =
                    (AbstractRegistrationFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag(AbstractRegistrationFragment.class.getName());
            if (null == fragment || null == registration) {
                return;
            }

            if (registration.isRegistered()) {
                fragment.showLoginFragment(registration.getEmail(), registration);
            } else {
                fragment.refreshLocationsAndShowSignUp(registration.getEmail());
            }
        }
    }
}
