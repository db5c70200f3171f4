package com.meldelia.levelup.app;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;

/**
 * Tells the user that a suggested business could not be sent; the form stays open for another
 * try.
 */
public final class LeadErrorListener implements Response.ErrorListener {

    /**
     * The fragment of the form.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * @param fragment the fragment of the form.
     */
    public LeadErrorListener(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        final FragmentActivity activity = mFragment.getActivity();
        if (null != activity) {
            UserGeneratedLeadFragment.hideProgressDialog(mFragment);
            Toast.makeText(activity, AppResourceIds.user_generated_lead_submission_error_text,
                    Toast.LENGTH_LONG).show();
        }
    }
}
