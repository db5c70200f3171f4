package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.tip.AbstractKeypadTipSelectorFragment;

/**
 * The tip keypad's keys: a digit key appends its digit, the backspace key removes the last one.
 */
public final class KeypadKeyClickListener implements View.OnClickListener {

    /**
     * The tip selector.
     */
    final AbstractKeypadTipSelectorFragment fragment;

    /**
     * @param fragment the tip selector.
     */
    public KeypadKeyClickListener(final AbstractKeypadTipSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (LevelUpViewIds.levelup_keypad_key_backspace == view.getId()) {
            AbstractKeypadTipSelectorFragment.backspace(fragment);
        } else {
            AbstractKeypadTipSelectorFragment.appendDigit(fragment, view);
        }
    }
}
