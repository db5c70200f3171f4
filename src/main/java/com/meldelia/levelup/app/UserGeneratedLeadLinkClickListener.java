package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadListLinkFragment;

/**
 * Click listener to launch the user generated lead activity.
 */
public final class UserGeneratedLeadLinkClickListener implements View.OnClickListener {

    /**
     * Fragment instance.
     */
    final UserGeneratedLeadListLinkFragment mFragment;

    /**
     * Create a new {@link com.meldelia.levelup.app.UserGeneratedLeadLinkClickListener} instance.
     *
     * @param fragment fragment instance to work on.
     */
    public UserGeneratedLeadLinkClickListener(final UserGeneratedLeadListLinkFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        final Activity activity = mFragment.getActivity();

        // After the fragment has been detached, a click does nothing instead of starting the user
        // generated lead screen.
        if (activity != null) {
            final Intent intent = IntentFactory.createIntent(activity,
                    AppResourceIds.user_generated_lead_activity);
            activity.startActivity(intent);
        }
    }
}
