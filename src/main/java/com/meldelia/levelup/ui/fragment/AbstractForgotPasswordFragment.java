/*
 * Requests a password reset for an email address typed by the user. On first creation
 * onViewCreated fills the email field from ARG_STRING_EMAIL and focuses it. It also attaches a
 * ForgotPasswordTask text watcher to the field and wires button1 to this listener. A button click
 * and the static submit both lead to requestPasswordReset. That method checks the field is not
 * blank, builds a POST to "passwords" with a JSON body holding the trimmed email, and has the
 * subclass wrap the request in a worker fragment.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldelia.levelup.app.CreditCardAddHelper;
import com.meldelia.levelup.app.EditTextValidator;
import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.ForgotPasswordTask;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.app.JsonObject;

/**
 * The base implementation for a reset password flow.
 *
 */
public abstract class AbstractForgotPasswordFragment extends Fragment
        implements View.OnClickListener {

    /**
     * The {@link Bundle} arg key for the email string.
     */
    public static final String ARG_STRING_EMAIL =
            AbstractForgotPasswordFragment.class.getName() + ".arg.STRING_EMAIL";

    /**
     * @param fragment the fragment to start the submission task for
     */
    public static void submit(final AbstractForgotPasswordFragment fragment) {
        // Lets outside code, such as the task built in onViewCreated, start the private reset
        // request.
        fragment.requestPasswordReset();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_forgot_password, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(android.R.id.button1).setOnClickListener(this);

        final EditText emailEditText =
                (EditText) ViewFinder.findRequiredView(view, android.R.id.text1);

        // Only on first creation, so text restored after a configuration change is not replaced by
        // the argument.
        if (savedInstanceState == null) {

            final Bundle args = this.getArguments();
            // With no arguments the field is left as inflated.
            if (args != null) {
                emailEditText.setText(args.getString(ARG_STRING_EMAIL));
            }
        }

        CreditCardAddHelper.addTextWatcher(emailEditText, new ForgotPasswordTask(this));

        // Focus is requested only on first creation, so a restored screen keeps whichever field
        // had focus.
        if (savedInstanceState == null) {
            view.findViewById(android.R.id.text1).requestFocus();
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case android.R.id.button1:
                requestPasswordReset();
                break;
        }
    }

    /**
     * @return a new password worker
     */
    public abstract LevelUpWorkerFragment<?> createPasswordWorker(final AbstractRequest request);


    /**
     * Initiate server request for a password reset.
     *
     */
    private void requestPasswordReset() {
        // A blank field ends the method here, so no request or worker is created.
        if (!EditTextValidator.validateNotBlank((EditText)
                ViewFinder.findRequiredView(getView(), android.R.id.text1))) {
            return;
        }

        final String email = Preconditions.checkNotNull(
                ((EditText) ViewFinder.findRequiredView(getView(), android.R.id.text1))
                .getText()).toString().trim();

        final RequestConfig config = new FacebookRequestBuilder(getActivity(), null);

        final JsonObject json = new JsonObject();
        json.put("email", email);

        final AbstractRequest request =
                new LevelUpRequest(config.baseUrl, HttpMethod.POST, "v14",
                        "passwords", null, new JsonElementRequestBody(json));

        final LevelUpWorkerFragment<?> fragmentWorker = createPasswordWorker(request);

        // The worker's tag is its class name, so a second tap while a worker of the same class is
        // still attached adds nothing and sends no duplicate request.
        if (getFragmentManager().findFragmentByTag(fragmentWorker.getClass().getName()) == null) {
            getFragmentManager().beginTransaction()
                    .add(fragmentWorker, fragmentWorker.getClass().getName())
                    .commit();
        }
    }
}
