/*
 * Adapts the inherited create-lock navigation item for the settings list: it swaps in its own
 * layout and overrides setLockLabel so the content text reads as enabling or disabling the PIN
 * lock.
 */
package com.meldelia.levelup.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.navigation.NavigationListCreateLockFragment;
import com.meldelia.levelup.app.LevelUpViewIds;

public final class SettingListCreateLockFragment extends
        NavigationListCreateLockFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_setting_create_lock, container, false);
    }

    @Override
    public void setLockLabel(final boolean locked) {
        // For example, locked true picks the disable-PIN-lock string and false the enable one;
        // getView() must be non-null here, and the content view must be a TextView.
        final String message =
                getString(locked ? StringResources.levelup_setting_disable_pin_lock
                        : StringResources.levelup_setting_enable_pin_lock);
        ((TextView) getView().findViewById(LevelUpViewIds.levelup_fragment_content))
                .setText(message);
    }

}
