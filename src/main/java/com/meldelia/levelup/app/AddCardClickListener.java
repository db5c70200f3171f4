/*
 * Opens the add-card activity on click, building the intent from the fragment's activity and
 * launching it through the fragment.
 */
package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.NotPaymentEligibleFragment;

public final class AddCardClickListener implements View.OnClickListener {

  final NotPaymentEligibleFragment fragment;

  public AddCardClickListener(final NotPaymentEligibleFragment fragmentArg) {
    fragment = fragmentArg;
  }

  @Override
  public final void onClick(final View view) {
    // checkNotNull rejects a detached fragment that has no activity.
    fragment.startActivity(IntentFactory.createIntent(
        Preconditions.checkNotNull(fragment.getActivity()),
        StringResources.levelup_activity_add_card));
  }
}
