package com.meldelia.levelup.app;

/**
* Provides you with an interface to respond to changes of the tip.
*/
public interface TipChangedListener extends AppLockListener {

    /**
     * Handle a change of the tip.
     *
     * @param tipPercentage
     *            the selected tip percentage
     */
    void onTipChanged(final int tipPercentage);
}
