/*
 * Routes clicks from the chooser fragment's buttons; only button1 starts the registration flow,
 * other ids are ignored.
 */
package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.LoginOrRegisterChooserFragment;

/**
 * Click handler for {@link
 * com.meldelia.levelup.ui.fragment.LoginOrRegisterChooserFragment}.
 */
public final class LoginOrRegisterClickListener implements View.OnClickListener {
  final LoginOrRegisterChooserFragment fragment;
  public LoginOrRegisterClickListener(final LoginOrRegisterChooserFragment frg) {
    fragment = frg;
  }

  @Override
  public final void onClick(final View v) {
    // Clicks while the fragment is not resumed are dropped, so no flow starts from a paused
    // screen.
    if (!fragment.isResumed()) {
      return;
    }

    switch (v.getId()) {
      case android.R.id.button1:
        LoginOrRegisterChooserFragment.startRegistrationFlow(fragment);
        break;
      default:
        break;
    }
  }
}
