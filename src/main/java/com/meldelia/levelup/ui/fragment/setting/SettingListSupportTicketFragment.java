/*
 * Gives the settings list a support-ticket row that opens the support activity. The layout must
 * contain a TextView with android.R.id.text1, otherwise the cast or the listener registration in
 * onViewCreated fails. Clicks on that label reach onClick, which ignores which view was clicked
 * and starts the IntentFactory-built intent.
 */
package com.meldelia.levelup.ui.fragment.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;

/**
 * A fragment that displays a support ticket entry in the Setting list.
 */
@Deprecated
public final class SettingListSupportTicketFragment extends Fragment implements
        View.OnClickListener {

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // The inflater is told not to attach, because the fragment manager inserts the returned
        // view into the container.
        return inflater.inflate(
                LayoutIds.levelup_list_item_single_row, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(android.R.id.text1))
                .setText(getString(StringResources.levelup_setting_support_ticket));
        view.findViewById(android.R.id.text1).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        startActivity(IntentFactory.createIntent(getActivity(),
                StringResources.levelup_activity_support));
    }

}
