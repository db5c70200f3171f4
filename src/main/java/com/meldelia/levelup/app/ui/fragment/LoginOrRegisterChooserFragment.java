/*
 * Shows a chooser screen whose button1 starts the registration flow as an activity for result.
 * When that flow comes back with RESULT_OK, it finishes the hosting activity with RESULT_OK as
 * well. The fragment is its own click listener, attached in onViewCreated, and it ignores clicks
 * unless it is resumed. Results carrying any other request code go to the default Fragment
 * handling.
 */
package com.meldelia.levelup.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.FlowStep;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;

public final class LoginOrRegisterChooserFragment extends Fragment implements View.OnClickListener {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_login_or_register_chooser, container,
                false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(android.R.id.button1).setOnClickListener(this);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only the registration flow's request code is handled here; a registration result other
        // than RESULT_OK leaves the hosting activity running.
        if (FlowStep.REGISTRATION_FLOW.matchesRequestCode(requestCode)) {
            if (Activity.RESULT_OK == resultCode) {
                /*
                 * The registration flow finished as RESULT_OK, so finish our activity with the
                 * same OK result.
                 */
                final Activity a = getActivity();
                a.setResult(Activity.RESULT_OK);
                a.finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onClick(final View v) {
        // Clicks that arrive while the fragment is not resumed are dropped, so no flow is started
        // from a fragment that is not in the foreground.
        if (isResumed()) {
            switch (v.getId()) {
                case android.R.id.button1:
                    final Intent intent =
                            IntentFactory.createIntent(getActivity(),
                                    AppResourceIds.levelup_activity_registration_flow);
                    // The request code passed here is the one onActivityResult matches to
                    // recognise the returning registration flow.
                    startActivityForResult(intent, FlowStep.REGISTRATION_FLOW.requestCode);
                    break;
                default:
                    break;
            }
        }
    }
}
