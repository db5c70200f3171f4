/*
 * Runs the sign-up step. signUp reads the e-mail and password fields and builds a body of the form
 * {"user": {email, password, api_key}}, adding latitude and longitude once updateLocation has
 * stored a device location. It posts that body through a LevelUpWorkerFragment. The attached
 * SignUpCallback carries the credentials, logs the new user in while parsing the response, and
 * then calls the fragment's onSignedUp, or finishes the activity if the fragment is gone. The
 * location loader starts in onActivityCreated, so coordinates are sent only if a location arrived
 * before the tap.
 */
package com.meldelia.levelup.ui.fragment.registration;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.ApiClient;
import com.meldelia.levelup.app.CreditCardAddHelper;
import com.meldelia.levelup.app.EditTextValidator;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.app.SignUpClickListener;
import com.meldelia.levelup.app.SignUpLocationLoaderCallbacks;
import com.meldelia.levelup.app.SignUpRunnable;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONException;

/**
 * The sign-up step of the registration flow: e-mail (android:id/text1) and password
 * (android:id/text2); button1 creates the user (POST v14 {@code users}, with the device location
 * when one is known) and logs it in.
 */
public abstract class AbstractSignUpFragment extends Fragment {

    /**
     * The {@link Bundle} arg key for the e-mail.
     */
    public static final String ARG_STRING_EMAIL =
            AbstractSignUpFragment.class.getName() + ".arg.STRING_EMAIL";

    /**
     * The device location loader's id.
     */
    private static final int LOCATION_LOADER_ID = IdGenerator.generateId();

    /**
     * The last known device location, or null.
     */
    @Nullable
    private Location location;

    /**
     * Signs up with the typed e-mail and password.
     *
     * @param fragment the fragment.
     */
    public static void signUp(@NonNull final AbstractSignUpFragment fragment) {
        final View view = fragment.getView();
        final EditText emailView = (EditText) ViewFinder.findRequiredView(view, android.R.id.text1);
        final EditText passwordView =
                (EditText) ViewFinder.findRequiredView(view, android.R.id.text2);
        // The || short-circuits, so a blank e-mail stops here before the password field is
        // checked; either blank field leaves the request unsent.
        if (!EditTextValidator.validateNotBlank(emailView)
                || !EditTextValidator.validateNotBlank(passwordView)) {
            return;
        }

        final Context context = fragment.getActivity();
        // The e-mail is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces stay part of it.
        final String email = emailView.getText().toString().trim();
        final String password = passwordView.getText().toString();
        final JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("api_key", context.getString(StringResources.levelup_api_key));
        // With no location stored yet, the latitude and longitude keys are left out of the body
        // rather than sent as zeros.
        if (null != fragment.location) {
            user.addProperty("latitude", Double.valueOf(fragment.location.getLatitude()));
            user.addProperty("longitude", Double.valueOf(fragment.location.getLongitude()));
        }
        final JsonObject body = new JsonObject();
        body.add("user", user);

        // There are no query parameters (null); all the data goes in the JSON body.
        final AbstractRequest request = new LevelUpRequest(context, HttpMethod.POST,
                LevelUpRequest.API_VERSION_CODE_V14, "users", null,
                new JsonElementRequestBody(body));
        // The credentials travel in the callback, which parcels them with its own state, so the
        // login in parseResponse does not read this fragment's fields.
        LevelUpWorkerFragment.attach(fragment.getFragmentManager(), request,
                new SignUpCallback(email, password));
    }

    /**
     * @param fragment the fragment.
     * @param location the device location.
     */
    public static void updateLocation(@NonNull final AbstractSignUpFragment fragment,
            @NonNull final Location location) {
        fragment.location = location;
    }

    /**
     * The user is signed up and logged in: go on with the flow.
     */
    protected abstract void onSignedUp();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_sign_up, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(
                new SignUpClickListener(this));
        final EditText passwordView =
                (EditText) ViewFinder.findRequiredView(view, android.R.id.text2);
        CreditCardAddHelper.addTextWatcher(passwordView, new SignUpRunnable(this));

        // Prefill only on first creation, so a restored instance keeps what the user typed. With
        // no arguments bundle the e-mail field starts empty. Focus moves to the password because
        // the e-mail is already filled.
        if (null == savedInstanceState && null != getArguments()) {
            ((EditText) ViewFinder.findRequiredView(view, android.R.id.text1))
                    .setText(getArguments().getString(ARG_STRING_EMAIL));
            passwordView.requestFocus();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader with the same id reattaches to an existing loader after the fragment is
        // recreated instead of starting a second one.
        getLoaderManager().initLoader(LOCATION_LOADER_ID, null,
                new SignUpLocationLoaderCallbacks(this));
    }

    /**
     * Logs the new user in and continues the flow with {@link Activity#RESULT_OK}.
     */
    public static final class SignUpCallback extends AbstractSubmitRequestCallback<AccessToken> {

        /**
         * Parcelable creator for this class.
         */
        public static final Parcelable.Creator<SignUpCallback> CREATOR =
                createCreator(SignUpCallback.class);

        /**
         * The e-mail signed up with.
         */
        private final String email;

        /**
         * The password signed up with.
         */
        private final String password;

        /**
         * @param email the e-mail signed up with.
         * @param password the password signed up with.
         */
        public SignUpCallback(@NonNull final String email, @NonNull final String password) {
            super();
            this.email = email;
            this.password = password;
        }

        /**
         * Unmarshalling constructor.
         *
         * @param in the parcel to unmarshall.
         */
        public SignUpCallback(final Parcel in) {
            // Fields must be read in the same order writeToParcel writes them (parent state,
            // e-mail, password), or the values are swapped or misread.
            super(in);
            email = in.readString();
            password = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(email);
            dest.writeString(password);
        }

        @Override
        protected AccessToken parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            // The sign-up response body is ignored. A login request with the same credentials is
            // sent at once, and the calling thread waits for its response.
            final LevelUpResponse login = ApiClient.getInstance(context).send(
                    AbstractLoginFragment.newLoginRequest(context, email, password));
            // Any status other than OK is turned into a JSONException, so a failed login after a
            // successful sign-up goes the same way as an unparsable response.
            if (ResponseStatus.OK != login.status) {
                throw new JSONException("login after sign-up failed: " + login.status);
            }
            // The token returned here is the result passed to onResult.
            return AbstractLoginFragment.storeLogin(context, login);
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity,
                final AccessToken token) {
            // The result is set before the fragment lookup, so the caller sees RESULT_OK even when
            // the activity is finished below.
            activity.setResult(Activity.RESULT_OK);
            final AbstractSignUpFragment fragment =
                    (AbstractSignUpFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag(AbstractSignUpFragment.class.getName());
            // The fragment is looked up by its class name as tag. If it is missing, for example
            // after it was removed, the flow ends by finishing the activity.
            if (null != fragment) {
                fragment.onSignedUp();
            } else {
                activity.finish();
            }
        }
    }
}
