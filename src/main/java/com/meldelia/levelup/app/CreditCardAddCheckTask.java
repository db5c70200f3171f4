package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;

/**
 * Runnable that runs the card check while the fragment is resumed.
 */
public final class CreditCardAddCheckTask implements Runnable {

    /**
     * The owning fragment.
     */
    final AbstractCreditCardAddFragment fragment;

    /**
     * Create a new {@link CreditCardAddCheckTask}.
     *
     * @param frag the fragment to reference.
     */
    public CreditCardAddCheckTask(
            final AbstractCreditCardAddFragment frag) {
        fragment = frag;
    }

    @Override
    public void run() {
        // Check to make sure we're still resumed.
        if (fragment.isResumed()) {
            // And then run the credit card check.
            if (AbstractCreditCardAddFragment.isCardReady(fragment)) {
                // Runs only while the fragment is resumed and the card is ready. Otherwise the run
                // is dropped, and nothing here reschedules it.
                CreditCardAddHelper.check(AbstractCreditCardAddFragment.getCheckedCard(fragment));
            }
        }
    }
}
