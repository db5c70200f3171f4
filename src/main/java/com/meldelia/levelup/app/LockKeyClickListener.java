package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractLockFragment;

/**
 * Handles the clicks on the keys of a lock fragment's keypad: the backspace key deletes the last
 * digit, the other keys append their digit.
 */
public final class LockKeyClickListener implements View.OnClickListener {
    /**
     * The lock fragment.
     */
    final AbstractLockFragment mFragment;

    /**
     * @param fragment the lock fragment.
     */
    public LockKeyClickListener(final AbstractLockFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (LevelUpViewIds.levelup_lock_key_backspace == view.getId()) {
            AbstractLockFragment.handleDeleteKey(mFragment);
        } else {
            AbstractLockFragment.handleDigitKey(mFragment, view);
        }
    }
}
