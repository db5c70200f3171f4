/*
 * Shows the log-out row in the settings list. Unlike the other rows here it does not handle clicks
 * itself: onViewCreated labels the text1 view and hands its clicks to a
 * SettingListLogOutClickListener built around this fragment.
 */
package com.meldelia.levelup.ui.fragment.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.SettingListLogOutClickListener;
import com.meldelia.levelup.app.StringResources;

public final class SettingListLogOutFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.levelup_list_item_single_row, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(android.R.id.text1))
                .setText(getString(StringResources.levelup_setting_log_out));
        // The listener is created per view, so recreating the view, for example after a
        // configuration change, registers a fresh one.
        view.findViewById(android.R.id.text1).setOnClickListener(
                new SettingListLogOutClickListener(this));
    }
}
