package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/**
 * This {@link View.OnClickListener} listens for button click events.
 */
public final class UserInfoClickListener implements View.OnClickListener {

    /**
     * The host fragment.
     */
    final AbstractUserInfoFragment mFragment;

    /**
     * Default constructor for this class.
     *
     * @param fragment Fragment to be bound to this listener.
     */
    public UserInfoClickListener(final AbstractUserInfoFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public final void onClick(final View view) {
        // Clicks arriving while the fragment is not resumed are ignored, so no picker opens and
        // nothing is submitted.
        if (!mFragment.isResumed()) {
            return;
        }

        int id = view.getId();
        // Only these three ids are handled, and button1 submits the form. Other views do nothing.
        if (R.id.levelup_user_date_of_birth == id) {
            AbstractUserInfoFragment.showDateOfBirthPicker(mFragment);
        } else if (R.id.levelup_user_gender == id) {
            AbstractUserInfoFragment.showGenderPicker(mFragment);
        } else if (android.R.id.button1 == id) {
            AbstractUserInfoFragment.submitUserInfo(mFragment);
        }
    }
}
