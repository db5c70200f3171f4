package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.dialog.AbstractRetryingBasicDialogFragment;

/**
 * Listens for clicks on a retrying dialog's secondary button.
 */
public final class RetryingDialogSecondaryClickListener implements DialogInterface.OnClickListener {

    /**
     * The fragment whose dialog we're listening for clicks on.
     */
    final AbstractRetryingBasicDialogFragment fragment;

    /**
     * @param frag The fragment whose dialog we're listening for clicks on.
     */
    public RetryingDialogSecondaryClickListener(final AbstractRetryingBasicDialogFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Skip the click while a retry is still running, or once the fragment reports the click
        // consumed. Either check being true is enough to skip both calls below.
        if (AbstractRetryingBasicDialogFragment.isRetryInProgress(this.fragment)
                || AbstractRetryingBasicDialogFragment.isClickConsumed(this.fragment)) {
            return;
        }
        // The secondary-button hook runs first. The generic dispatch then receives the raw which
        // value from the dialog.
        AbstractRetryingBasicDialogFragment.onSecondaryButtonClicked(this.fragment);

        AbstractRetryingBasicDialogFragment.dispatchButtonClick(this.fragment, which);
    }
}
