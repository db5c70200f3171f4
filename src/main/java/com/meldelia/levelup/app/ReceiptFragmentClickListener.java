package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.app.ui.activity.ReceiptActivity.ReceiptFragment;

/**
 * Click listener to hide the nearby notification from {@link com.meldelia.levelup.app.ui.activity.ReceiptActivity.ReceiptFragment}.
 */
public final class ReceiptFragmentClickListener implements View.OnClickListener {

    final ReceiptFragment fragment;

    /**
     * Constructor for the notification hide click listener.
     *
     * @param fragment the fragment to listen to.
     */
    public ReceiptFragmentClickListener(final ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hide the latest notification.
     *
     * @param v the view clicked.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onClick(final View v) {
        // The fragment must be attached here, since getActivity() returns null once it is
        // detached.
        NearbyNotificationSyncTask.hide(fragment.getActivity().getApplicationContext()
                .getApplicationContext());
    }
}
