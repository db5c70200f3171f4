package com.meldelia.levelup.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.meldelia.levelup.ui.activity.AbstractLocationListActivity;

/**
 * Dialog button listener that opens the system location settings screen, whichever button was
 * pressed.
 */
public final class LocationSettingsClickListener
        implements DialogInterface.OnClickListener {
    /**
     * Hook back to the fragment so we can fire an intent.
     */
    final AbstractLocationListActivity.LocationErrorDialogFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment the {@link AbstractLocationListActivity.LocationErrorDialogFragment} that we need to start an activity on.
     */
    public LocationSettingsClickListener(
            final AbstractLocationListActivity.LocationErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Started through the fragment, so the fragment must still be attached to an activity when
        // the button is clicked.
        this.fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
