/*
 * Runs a feedback form that sends the user's text and optional email as a lead request through a
 * Volley queue. On creation it restarts three loaders whose callbacks supply the user, the
 * location and the access token. submitLead reads those fields and validates the feedback box. It
 * then requires a token with a user id before it queues the request and shows a shared progress
 * dialog. onPause cancels queued requests tagged with the request class name and closes the
 * dialog, and a static hideProgressDialog lets other classes close it too.
 */
package com.meldelia.levelup.app.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.ActivityLauncher;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LeadErrorListener;
import com.meldelia.levelup.app.LevelUpApplication;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.SalesforceLeadRequest;
import com.meldelia.levelup.app.UserGeneratedLeadClickListener;
import com.meldelia.levelup.app.UserGeneratedLeadLocationLoaderCallbacks;
import com.meldelia.levelup.app.UserGeneratedLeadSubmitCallback;
import com.meldelia.levelup.app.UserGeneratedLeadTokenLoaderCallbacks;
import com.meldelia.levelup.app.UserGeneratedLeadUserLoaderCallbacks;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;
import android.support.v4.app.FragmentManager;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.meldelia.levelup.app.Preconditions;

/**
 * An implementation of Fragment that shows a form for a user to enter and send feedback.
 */
public final class UserGeneratedLeadFragment extends Fragment {

    /**
     * Loader id for retrieving the latest session User from the loader.
     */
    /* package */static final int userLoaderId = IdGenerator.generateId();

    /**
     * Loader id for retrieving the latest session Location from the loader.
     */
    /* package */static final int locationLoaderId = IdGenerator.generateId();

    /**
     * Loader id for retrieving the access token from the loader.
     */
    /* package */static final int tokenLoaderId = IdGenerator.generateId();

    /**
     * The user of the app.
     */
    public User user;

    /**
     * The phone's location; may be {@code null}.
     */
    public Location location;

    /**
     * The API's access token, cached here.
     */
    private AccessToken accessToken;

    /**
     * A {@link ResponseListener} that will handle the response to the lead submission request.
     */
    private final Response.Listener<String> submitListener =
            new UserGeneratedLeadSubmitCallback(this);

    /**
     * A {@link RequestErrorListener} that will handle errors for the lead submission request.
     */
    private final Response.ErrorListener submitErrorListener = new LeadErrorListener(this);

    /**
     * Request manager for making the lead requests.
     */
    private RequestQueue requestManager;

    /**
     * Stores the token that submitLead checks later; a null value, or one without a user id, makes
     * a submit show the login-required message instead of sending.
     */
    public static AccessToken setAccessToken(final UserGeneratedLeadFragment fragment,
            final AccessToken accessToken) {
        fragment.accessToken = accessToken;
        return accessToken;
    }

    /**
     * Static entry to the private dismissal, for classes outside this fragment that hold a
     * reference to it.
     */
    public static void hideProgressDialog(final UserGeneratedLeadFragment fragment) {
        fragment.hideProgressDialog();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restartLoader, unlike initLoader, discards any earlier loader under the same id, so each
        // new fragment instance loads the user, location and token again.
        getLoaderManager().restartLoader(userLoaderId, null, new UserGeneratedLeadUserLoaderCallbacks(this));
        getLoaderManager().restartLoader(locationLoaderId, null,
                new UserGeneratedLeadLocationLoaderCallbacks(this));
        getLoaderManager().restartLoader(tokenLoaderId, null, new UserGeneratedLeadTokenLoaderCallbacks(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_user_generated_lead, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(android.R.id.button1).setOnClickListener(
                new UserGeneratedLeadClickListener(this));

        ((TextView) ViewFinder.findRequiredView(getView(), LevelUpViewIds.caption_message_text))
                .setText(Html.fromHtml(getActivity().getString(
                        AppResourceIds.user_generated_lead_caption)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // requestManager is only assigned by the first submitLead call, so it is still null if
        // nothing was submitted.
        if (requestManager != null) {
            // Volley's cancelAll stops delivery for every queued request whose tag equals the
            // request class name.
            requestManager.cancelAll(SalesforceLeadRequest.class.getName());
        }

        hideProgressDialog();
    }

    /**
     * Hides the progress dialog.
     */
    private void hideProgressDialog() {
        // The activity's support fragment manager is the same one submitLead shows the dialog on,
        // so both look up the same dialog.
        ProgressDialogFragment.dismissIfShown(getActivity().getSupportFragmentManager());
    }

    /**
     * Validates the input and submits the lead.
     * 
     * @param fragment The fragment.
     */
    public static void submitLead(final UserGeneratedLeadFragment fragment) {
        // The queue is fetched lazily from the application's session on the first submit and
        // reused after that.
        if (fragment.requestManager == null) {
            fragment.requestManager =
                    ((LevelUpApplication) fragment.getActivity().getApplication()).getSession();
        }

        /*
         * Validate input.
         */
        final EditText feedbackEditText =
                (EditText) ViewFinder.findRequiredView(fragment.getView(), android.R.id.text1);

        String feedback = Preconditions.checkNotNull(feedbackEditText.getText().toString().trim());
        boolean valid = true;
        // Feedback that trims to empty, such as only spaces, puts an error on the field and moves
        // focus to it; a non-empty entry clears any earlier error.
        if (TextUtils.isEmpty(feedback)) {
            feedbackEditText.setError(fragment
                    .getString(AppResourceIds.levelup_global_error_field_cannot_be_blank));
            feedbackEditText.requestFocus();
            valid = false;
        } else {
            feedbackEditText.setError(null);
        }

        final EditText emailEditText =
                (EditText) ViewFinder.findRequiredView(fragment.getView(), android.R.id.text2);

        // The email is not validated and may be empty; it is passed on as typed, minus surrounding
        // whitespace.
        String email = Preconditions.checkNotNull(emailEditText.getText().toString().trim());

        final AccessToken token = fragment.accessToken;

        // Submission stops if the feedback was blank or the token is unusable. Example: blank
        // feedback with a valid token returns with only the field error. Valid feedback with a
        // null token shows the login-required message and returns.
        if (!valid || null == token || null == token.getUserId()) {
            if (null == token || null == token.getUserId()) {
                ActivityLauncher.showLogoutMessage(
                        Preconditions.checkNotNull(fragment.getActivity()),
                        AppResourceIds.levelup_error_dialog_msg_login_required);
            }

            return;
        }

        /*
         * Add the request to the queue and send it off.
         */
        final RequestQueue session = fragment.requestManager;

        // The request carries the feedback, the email, the user and location filled in by the
        // loaders (location may be null), and the token's user id.
        final SalesforceLeadRequest submitLeadRequest =
                new SalesforceLeadRequest(fragment.getActivity(), fragment.submitListener,
                        fragment.submitErrorListener,
                        feedback, email, fragment.user, fragment.location, token.getUserId());

        session.add(submitLeadRequest);

        final FragmentManager manager =
                fragment.getActivity().getSupportFragmentManager();

        // An existing dialog under the class-name tag is kept, so repeated submits do not stack
        // dialogs.
        if (manager.findFragmentByTag(ProgressDialogFragment.class.getName()) == null) {
            ProgressDialogFragment.newInstance(AppResourceIds.levelup_progress_dialog_default_text)
                    .show(manager, ProgressDialogFragment.class.getName());
        }
    }

}
