package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;

/**
 * Runnable that updates the card on the credit card add fragment.
 */
public final class CreditCardAddUpdateTask implements Runnable {

    /**
     * The fragment to update.
     */
    final AbstractCreditCardAddFragment fragment;

    /**
     * Create a new {@link CreditCardAddUpdateTask}.
     *
     * @param frag the fragment to reference.
     */
    public CreditCardAddUpdateTask(
            final AbstractCreditCardAddFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        // The card and request are read when the task runs, not when it is created, so the latest
        // values are used.
        fragment.updateCard(AbstractCreditCardAddFragment.getCard(fragment),
                AbstractCreditCardAddFragment.getCardRequest(fragment));
    }
}
