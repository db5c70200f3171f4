package com.meldelia.levelup.ui.fragment.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.ApiClient;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.CreditCardAddHelper;
import com.meldelia.levelup.app.EditTextValidator;
import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LoginClickListener;
import com.meldelia.levelup.app.LoginRunnable;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.AccessTokenJsonFactory;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractForgotPasswordFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The login step of the registration flow: e-mail (android:id/text1) and password
 * (android:id/text2); button1 logs in (POST v14 {@code access_tokens}), button2 goes to sign-up
 * with the typed e-mail, button3 opens the forgot-password screen.
 */
public abstract class AbstractLoginFragment extends Fragment implements View.OnClickListener {

    /**
     * The {@link Bundle} arg key for the e-mail.
     */
    public static final String ARG_STRING_EMAIL =
            AbstractLoginFragment.class.getName() + ".arg.STRING_EMAIL";

    /**
     * The {@link Bundle} arg key for the registration check's answer.
     */
    public static final String ARG_PARCELABLE_REGISTRATION =
            AbstractLoginFragment.class.getName() + ".arg.PARCELABLE_REGISTRATION";

    /**
     * Logs in with the typed e-mail and password.
     *
     * @param fragment the fragment.
     */
    public static void attemptLogin(@NonNull final AbstractLoginFragment fragment) {
        final View view = fragment.getView();
        final EditText emailView = (EditText) ViewFinder.findRequiredView(view, android.R.id.text1);
        final EditText passwordView =
                (EditText) ViewFinder.findRequiredView(view, android.R.id.text2);
        if (!EditTextValidator.validateNotBlank(emailView)
                || !EditTextValidator.validateNotBlank(passwordView)) {
            return;
        }

        LevelUpWorkerFragment.attach(fragment.getFragmentManager(),
                newLoginRequest(fragment.getActivity(), getEmail(fragment),
                        passwordView.getText().toString()), new LoginCallback());
    }

    /**
     * @param fragment the fragment.
     * @return the typed e-mail, trimmed.
     */
    @NonNull
    public static String getEmail(@NonNull final AbstractLoginFragment fragment) {
        return ((EditText) ViewFinder.findRequiredView(fragment.getView(), android.R.id.text1))
                .getText().toString().trim();
    }

    /**
     * @param context the context.
     * @param email the user's e-mail.
     * @param password the user's password.
     * @return POST v14 {@code access_tokens} for the e-mail and password.
     */
    @NonNull
    public static AbstractRequest newLoginRequest(@NonNull final Context context,
            @NonNull final String email, @NonNull final String password) {
        final JsonObject token = new JsonObject();
        token.addProperty("username", email);
        token.addProperty("password", password);
        token.addProperty("api_key", context.getString(StringResources.levelup_api_key));
        final JsonObject body = new JsonObject();
        body.add("access_token", token);
        return new LevelUpRequest(context, HttpMethod.POST, LevelUpRequest.API_VERSION_CODE_V14,
                "access_tokens", null, new JsonElementRequestBody(body));
    }

    /**
     * Stores the access token of a login answer, then downloads and stores its user and the user
     * id that crash reports carry: from then on a user is logged in. Runs on a worker thread.
     *
     * @param context the context.
     * @param response the OK answer of POST v14 {@code access_tokens}.
     * @return the stored token.
     * @throws JSONException if an answer cannot be parsed or the user cannot be read.
     */
    @NonNull
    public static AccessToken storeLogin(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        final AccessToken token = new AccessTokenJsonFactory().from(new JSONObject(response.body));
        context.getContentResolver().delete(AccessTokenUri.getContentUri(context), null, null);
        context.getContentResolver().insert(AccessTokenUri.getContentUri(context),
                AccessTokenUri.toContentValues(token));

        final LevelUpResponse userResponse = ApiClient.getInstance(context).send(
                new FacebookRequestBuilder(context, new AccessTokenCacheRetriever()).build());
        if (ResponseStatus.OK != userResponse.status) {
            context.getContentResolver().delete(AccessTokenUri.getContentUri(context), null, null);
            throw new JSONException("user not read: " + userResponse.status);
        }
        final User user = new UserJsonFactory().from(new JSONObject(userResponse.body));
        ContentProviderUtils.insertOrUpdate(context, UserContentHelper.getContentUri(context),
                UserContentHelper.toContentValues(user), "id");
        PreferenceStore.putValue(context, false,
                "com.meldelia.levelup.core.storage.preference.long_user_id",
                String.valueOf(token.getUserId()));
        return token;
    }

    /**
     * Goes to the sign-up step of the flow.
     *
     * @param activity the flow's activity.
     * @param email the e-mail to sign up with.
     */
    public void startSignUp(@NonNull final Activity activity, @NonNull final String email) {
        final AbstractRegistrationFragment registration =
                (AbstractRegistrationFragment) ((FragmentActivity) activity)
                        .getSupportFragmentManager()
                        .findFragmentByTag(AbstractRegistrationFragment.class.getName());
        if (null != registration) {
            registration.refreshLocationsAndShowSignUp(email);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_login, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LoginClickListener listener = new LoginClickListener(this);
        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(listener);
        ViewFinder.findRequiredView(view, android.R.id.button2).setOnClickListener(listener);
        ViewFinder.findRequiredView(view, android.R.id.button3).setOnClickListener(this);
        final EditText passwordView =
                (EditText) ViewFinder.findRequiredView(view, android.R.id.text2);
        CreditCardAddHelper.addTextWatcher(passwordView, new LoginRunnable(this));

        if (null == savedInstanceState && null != getArguments()) {
            ((EditText) ViewFinder.findRequiredView(view, android.R.id.text1))
                    .setText(getArguments().getString(ARG_STRING_EMAIL));
            passwordView.requestFocus();
        }
    }

    @Override
    public void onClick(final View view) {
        if (isResumed() && android.R.id.button3 == view.getId()) {
            final Intent intent = IntentFactory.createIntent(getActivity(),
                    StringResources.levelup_activity_forgot_password);
            intent.putExtra(AbstractForgotPasswordFragment.ARG_STRING_EMAIL, getEmail(this));
            startActivity(intent);
        }
    }

    /**
     * Stores the login and ends the flow with {@link Activity#RESULT_OK}.
     */
    public static final class LoginCallback extends AbstractSubmitRequestCallback<AccessToken> {

        /**
         * Parcelable creator for this class.
         */
        public static final Parcelable.Creator<LoginCallback> CREATOR =
                createCreator(LoginCallback.class);

        // SUPPRESS CHECKSTYLE JavadocMethod
        public LoginCallback() {
            super();
        }

        /**
         * Unmarshalling constructor.
         *
         * @param in the parcel to unmarshall.
         */
        public LoginCallback(final Parcel in) {
            super(in);
        }

        @Override
        protected AccessToken parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            return storeLogin(context, response);
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity,
                final AccessToken token) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
