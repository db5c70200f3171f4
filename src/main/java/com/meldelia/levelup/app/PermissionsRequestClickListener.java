/*
 * Answers the fragment's permissions request from its two buttons: button1 submits it as accepted,
 * button2 as rejected, through the fragment's submit callback.
 */
package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment.PermissionsRequestSubmitCallback;

/**
 * Grants or Rejects a request.
 */
public final class PermissionsRequestClickListener implements View.OnClickListener {

  /** The fragment whose request is answered. */
  final PermissionsRequestFragment fragment;

  /**
   * Constructor.
   * 
   * @param fragmentParam fragment
   */
  public PermissionsRequestClickListener(final PermissionsRequestFragment fragmentParam) {
    fragment = fragmentParam;
  }

  @Override
  public final void onClick(final View view) {

    // Any other view id throws AssertionError, so this listener must be attached only to those two
    // buttons.
    switch (view.getId()) {
      case android.R.id.button1:
        // The request object held by the fragment is submitted, so it must be set before either
        // button can be pressed.
        PermissionsRequestSubmitCallback.submit(fragment, fragment.permissionsRequest,
            PermissionsRequest.State.ACCEPTED);
        break;
      case android.R.id.button2:
        PermissionsRequestSubmitCallback.submit(fragment, fragment.permissionsRequest,
            PermissionsRequest.State.REJECTED);
        break;
      default:
        throw new AssertionError("Unhandled click");
    }
  }

}
