package com.meldelia.levelup.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.meldelia.levelup.app.ReceiptFragmentClickListener;
import com.meldelia.levelup.app.ReceiptFragmentLongClickListener;
import com.meldelia.levelup.app.ReceiptLocationLoaderCallbacks;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;

/**
 * The consumer app's receipt: the library receipt, where tapping the receipt hides the watch's
 * nearby notification and a long tap shows it for the order's location.
 */
public final class ReceiptActivity extends com.meldelia.levelup.ui.activity.ReceiptActivity {

    @Override
    public AbstractReceiptFragment createReceiptFragment(final String uuid) {
        final Bundle arguments = new Bundle(2);
        arguments.putString(AbstractReceiptFragment.ARG_EXTRA_STRING_ORDER_UUID, uuid);
        arguments.putBoolean(AbstractReceiptFragment.ARG_EXTRA_BOOLEAN_INTERSTITIAL_REQUIRED,
                hasUuidExtra());

        final ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * The receipt fragment; it keeps the order, its location and the loyalty for the nearby
     * notification.
     */
    public static final class ReceiptFragment extends AbstractReceiptFragment {

        /**
         * The ID of the location loader.
         */
        private static final int LOCATION_LOADER_ID = 0;

        /**
         * The order, once loaded.
         */
        private Order order;

        /**
         * The loyalty, once loaded.
         */
        private Loyalty loyalty;

        /**
         * The order's location, once loaded.
         */
        private Location location;

        /**
         * @param fragment the fragment.
         * @return the order's location, or null.
         */
        public static Location getLocation(final ReceiptFragment fragment) {
            return fragment.location;
        }

        /**
         * @param fragment the fragment.
         * @param location the order's location.
         */
        public static void setLocation(final ReceiptFragment fragment, final Location location) {
            fragment.location = location;
        }

        /**
         * @param fragment the fragment.
         * @return the loyalty, or null.
         */
        public static Loyalty getLoyalty(final ReceiptFragment fragment) {
            return fragment.loyalty;
        }

        /**
         * @param fragment the fragment.
         * @return the order, or null.
         */
        public static Order getOrder(final ReceiptFragment fragment) {
            return fragment.order;
        }

        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            view.setOnClickListener(new ReceiptFragmentClickListener(this));
            view.setOnLongClickListener(new ReceiptFragmentLongClickListener(this));
        }

        @Override
        public void onOrderLoaded(final Order loadedOrder) {
            order = loadedOrder;

            final Long locationId = loadedOrder.getLocationWebServiceId();

            if (null != locationId) {
                getLoaderManager().initLoader(LOCATION_LOADER_ID, null,
                        new ReceiptLocationLoaderCallbacks(this, locationId));
            }
        }

        @Override
        public void onLoyaltyLoaded(final Loyalty loadedLoyalty) {
            loyalty = loadedLoyalty;
            super.onLoyaltyLoaded(loadedLoyalty);
        }
    }
}
