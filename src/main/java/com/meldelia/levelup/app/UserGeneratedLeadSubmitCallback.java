package com.meldelia.levelup.app;

import android.widget.Toast;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;
import com.android.volley.Response;

/**
 * Callback for dismissing progress dialog and showing a toast.
 */
public final class UserGeneratedLeadSubmitCallback implements Response.Listener {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * Create a new {@link com.meldelia.levelup.app.UserGeneratedLeadSubmitCallback} instance.
     *
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadSubmitCallback(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onResponse(final Object response) {
        // The progress dialog is dismissed before the toast and the finish. getActivity() must
        // still be non-null when this runs.
        UserGeneratedLeadFragment.hideProgressDialog(mFragment);
        Toast.makeText(mFragment.getActivity(), mFragment.getActivity().getString(AppResourceIds.user_generated_lead_submission_success_text),
                Toast.LENGTH_LONG).show();
        // The screen closes after a successful submission, and the long toast stays up after the
        // activity finishes.
        mFragment.getActivity().finish();
    }
}
