package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractLockFragment;

/**
 * Clears the PIN indicators of a lock fragment once a full PIN has been shown for a moment.
 */
public final class PinEntryResetRunnable implements Runnable {
    /**
     * The lock fragment.
     */
    final AbstractLockFragment mFragment;

    /**
     * @param fragment the lock fragment.
     */
    public PinEntryResetRunnable(final AbstractLockFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        AbstractLockFragment.refreshIndicators(mFragment);
    }
}
