/*
 * Shows a nearby notification for a receipt when its view is long-pressed. It gathers the
 * fragment's location and loyalty, the order's merchant name and the application's session request
 * queue, then passes them to NearbyNotifications; ReceiptFragmentClickListener hides the
 * notification again.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.view.View;

import com.meldelia.levelup.app.ui.activity.ReceiptActivity.ReceiptFragment;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.android.volley.RequestQueue;

/**
 * Long click listener used to show the nearby notification for the receipt's location.
 */
public final class ReceiptFragmentLongClickListener implements
        View.OnLongClickListener {

    final ReceiptFragment fragment;

    /**
     * Constructor for the notification long click listener.
     *
     * @param fragment the fragment to listen to.
     */
    public ReceiptFragmentLongClickListener(final ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(final View v) {
        final Context context = fragment.getActivity().getApplicationContext();

        // The application object must implement SessionProvider, otherwise this cast throws
        // ClassCastException.
        final RequestQueue sessionRequestQueue = ((SessionProvider) fragment.getActivity()
                .getApplication()).getSession();

        final Location location = ReceiptFragment.getLocation(fragment);
        final Loyalty loyalty = ReceiptFragment.getLoyalty(fragment);
        // The order's merchant name becomes the notification header, so getOrder must return an
        // order by the time of a long press.
        final String header = ReceiptFragment.getOrder(fragment).getMerchantName();

        NearbyNotifications.showNearbyNotification(context, sessionRequestQueue, location,
                NearbyNotifications.getNotificationText(context, loyalty), header
        );

        // Returning true consumes the long press, so the view's ordinary click handling does not
        // also fire.
        return true;
    }
}
