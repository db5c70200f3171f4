package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.app.ui.fragment.UserGeneratedLeadFragment;

/**
 * Click listener for buttons.
 */
public final class UserGeneratedLeadClickListener implements View.OnClickListener {

    /**
     * Fragment to apply clicks to.
     */
    final UserGeneratedLeadFragment mFragment;

    /**
     * Create a new {@link UserGeneratedLeadClickListener} instance.
     * @param fragment the fragment instance to apply clicks to.
     */
    public UserGeneratedLeadClickListener(final UserGeneratedLeadFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Only button1 submits the lead; clicks from any other id are ignored.
        switch (v.getId()) {
            case android.R.id.button1:
                UserGeneratedLeadFragment.submitLead(mFragment);
                break;
        }
    }
}
