package com.meldelia.levelup.app;

import android.view.View;
import android.widget.AdapterView;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.ui.fragment.AbstractEditCreditCardsFragment;

/**
 * Show the delete confirmation fragment when the user long clicks a card.
 */
public final class EditCreditCardsItemLongClickListener implements AdapterView.OnItemLongClickListener {

  final AbstractEditCreditCardsFragment fragment;

  EditCreditCardsItemLongClickListener(final AbstractEditCreditCardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(final AdapterView<?> parent, final View view,
    final int position, final long id) {
    // The cast assumes CreditCard items. The dialog uses the child fragment manager and is tagged
    // with its class name.
    final CreditCard card = (CreditCard) parent
      .getItemAtPosition(position);

    // instruct the user on what to do with this card
    AbstractEditCreditCardsFragment.DeleteCardConfirmationFragment
      .newInstance(card)
      .show(this.fragment.getChildFragmentManager(),
        AbstractEditCreditCardsFragment.DeleteCardConfirmationFragment.class.getName());
    // Returning true consumes the long press, so no item click is delivered for it.
    return true;
  }
}
