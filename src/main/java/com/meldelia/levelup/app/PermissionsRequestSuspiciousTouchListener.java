/*
 * On a flagged touch, shows a long toast built from the suspicious-touch message with the app's
 * name formatted into it.
 */
package com.meldelia.levelup.app;

import android.widget.Toast;

import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;

/**
 * Shows a toast when a suspicious touch is detected.
 */
public final class PermissionsRequestSuspiciousTouchListener implements ActionCallback {
  final PermissionsRequestFragment fragment;

  public PermissionsRequestSuspiciousTouchListener(final PermissionsRequestFragment fragmentParam) {
    fragment = fragmentParam;
  }

  @Override
  public final void onAction() {
    // The toast uses the fragment's activity, so the fragment must be attached when the action
    // fires.
    Toast.makeText(
        fragment.getSherlockActivity(),
        fragment.getString(
            StringResources.levelup_connected_apps_permissions_request_suspicious_touch_toast,
            fragment.getString(StringResources.app_name)), Toast.LENGTH_LONG).show();
  }
}
