package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;

/**
 * Runnable to initialize credit card add.
 */
public final class CreditCardAddInitTask implements Runnable {

    /**
     * The fragment we'll act upon.
     */
    final AbstractCreditCardAddFragment fragment;

    /**
     * Create a new {@link CreditCardAddInitTask}.
     *
     * @param frag the fragment to reference.
     */
    public CreditCardAddInitTask(
            final AbstractCreditCardAddFragment frag) {
        fragment = frag;
    }



    @Override
    public void run() {
        // Initialization runs on every run, with no lifecycle check here.
        AbstractCreditCardAddFragment.initialize(fragment);
    }
}
