/*
 * Adds the terms row to the settings list; tapping its label starts a web-view activity pointed at
 * a URL taken from a string resource. onViewCreated labels the text1 view and registers this
 * fragment as its listener, and onClick turns any launch failure into a long toast instead of
 * letting it propagate.
 */
package com.meldelia.levelup.ui.fragment.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;

public final class SettingListLegalFragment extends Fragment implements
        View.OnClickListener {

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
                .setText(getString(StringResources.levelup_setting_terms_title));
        view.findViewById(android.R.id.text1).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // Opens the legal URL from resources in the app's web view screen.
        final Intent intent = IntentFactory.createIntent(getActivity(),
                StringResources.levelup_activity_webview);
        // Uri.parse does not validate, so a malformed string is not rejected at this point.
        intent.setData(Uri.parse(getString(StringResources.levelup_url_legal)));
        // startActivity throws ActivityNotFoundException when no activity matches the intent and
        // SecurityException when the match may not be launched by this app; both are caught below
        // and shown as the same long toast.
        try {
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(getActivity(),
                    StringResources.levelup_global_application_is_not_available,
                    Toast.LENGTH_LONG).show();
        } catch (final SecurityException e) {
            Toast.makeText(getActivity(),
                    StringResources.levelup_global_application_is_not_available,
                    Toast.LENGTH_LONG).show();
        }
    }

}
