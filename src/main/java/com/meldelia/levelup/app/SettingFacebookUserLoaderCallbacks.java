package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.fragment.setting.SettingListConnectToFacebookFragment;
import com.meldelia.levelup.core.model.User;

/**
 * Loader callbacks class that applies the loaded user to the fragment.
 */
public final class SettingFacebookUserLoaderCallbacks implements an {

    /**
     * Fragment instance.
     */
    final SettingListConnectToFacebookFragment mFragment;

    /**
     * Create a new SettingFacebookUserLoaderCallbacks instance.
     *
     * @param fragment fragment instance to work on.
     */
    public SettingFacebookUserLoaderCallbacks(final SettingListConnectToFacebookFragment fragment) {
        mFragment = fragment;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onLoadFinished(final cy loader, final Object result) {
        final User user = (User) result;

        if (!mFragment.getActivity().isFinishing()) {
            SettingListConnectToFacebookFragment.applyUser(mFragment, user);
        }
    }

    @Override
    public void onLoaderReset(@SuppressWarnings("rawtypes") final cy loader) {
    }

    @Override
    public cy<User> onCreateLoader(final int id, final Bundle args) {
        return new UserLoader(mFragment.getActivity());
    }
}
