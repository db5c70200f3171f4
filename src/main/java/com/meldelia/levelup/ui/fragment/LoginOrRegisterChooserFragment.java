/*
 * Shows a chooser screen whose button1 click goes to a listener that is given this fragment. The
 * registration flow is started for a result under the registration flow step's request code. A
 * successful result from that flow makes the hosting activity report success and close.
 */
package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.LoginOrRegisterClickListener;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.FlowStep;

/**
 * Displays the login or register chooser screen.
 */
public final class LoginOrRegisterChooserFragment extends Fragment {

    /**
     * Start the registration flow from this fragment.
     * 
     * @param loginOrRegisterChooserFragment The fragment which should handle the result.
     */
    public static void startRegistrationFlow(
            final LoginOrRegisterChooserFragment loginOrRegisterChooserFragment) {

        // The activity is started through the fragment, not its activity, so the result comes back
        // to this fragment's onActivityResult, which checks for the same request code.
        loginOrRegisterChooserFragment.startActivityForResult(
                IntentFactory.createIntent(loginOrRegisterChooserFragment.getActivity(),
                        StringResources.levelup_activity_registration_flow),
                FlowStep.REGISTRATION_FLOW.requestCode);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.levelup_fragment_login_or_register_chooser, container,
                false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout must contain a view with the id android.R.id.button1.
        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(
                new LoginOrRegisterClickListener(this));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        if (FlowStep.REGISTRATION_FLOW.matchesRequestCode(requestCode)) {

            // Any other result code, such as a cancel, leaves the chooser open.
            if (Activity.RESULT_OK == resultCode) {

                /*
                 * Registration was successful. Get our activity, set its results, and finish.
                 */
                final Activity activity = getActivity();

                // The result is set before finish so the caller of this activity receives success.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

        } else {

            // Request codes from other launches get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
