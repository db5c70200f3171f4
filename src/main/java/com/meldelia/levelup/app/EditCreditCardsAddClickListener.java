package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractEditCreditCardsFragment;

/**
 * Starts the add card activity when someone clicks the "add credit card" button.
 */
public final class EditCreditCardsAddClickListener implements View.OnClickListener {

  final AbstractEditCreditCardsFragment fragment;



  public EditCreditCardsAddClickListener(final AbstractEditCreditCardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    // checkNotNull fails fast if the fragment has no activity at click time. The target comes from
    // a string resource.
    fragment.startActivity(IntentFactory.createIntent(Preconditions.checkNotNull(fragment
      .getActivity()),
      StringResources.levelup_activity_add_card));
  }
}
