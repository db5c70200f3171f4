package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.tip.AbstractKeypadTipSelectorFragment;

/**
 * The tip field and the keypad button: each opens the keypad, or closes it when it is open
 * (which gives the entered tip to the code).
 */
public final class KeypadTipSelectorClickListener implements View.OnClickListener {

    /**
     * The tip selector.
     */
    final AbstractKeypadTipSelectorFragment fragment;

    /**
     * @param fragment the tip selector.
     */
    public KeypadTipSelectorClickListener(final AbstractKeypadTipSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final View keypad = ViewFinder.findRequiredView(
                Preconditions.checkNotNull(fragment.getView()),
                LevelUpViewIds.levelup_keypad_container);

        if (View.VISIBLE == keypad.getVisibility()) {
            AbstractKeypadTipSelectorFragment.hideKeypad(fragment);
        } else {
            AbstractKeypadTipSelectorFragment.showKeypad(fragment);
        }
    }
}
