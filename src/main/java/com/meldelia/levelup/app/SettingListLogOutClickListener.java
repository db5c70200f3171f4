package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.setting.SettingListLogOutFragment;

/**
 * Click listener of the log-out row: opens the log-out screen, which clears the stored data and
 * returns to the launcher.
 */
public final class SettingListLogOutClickListener implements View.OnClickListener {
    /**
     * The log-out row.
     */
    final SettingListLogOutFragment mFragment;

    /**
     * @param fragment the log-out row.
     */
    public SettingListLogOutClickListener(final SettingListLogOutFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        mFragment.startActivity(IntentFactory.createIntent(mFragment.getActivity(),
                StringResources.levelup_activity_logout));
    }
}
