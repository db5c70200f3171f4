/*
 * Builds the receipt fragment for one order, passing the UUID and whether an interstitial is
 * required as arguments; its onOrderLoaded hook does nothing.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;

/**
 * Fragment that shows details about a given order.
 */
public final class ReceiptFragment extends AbstractReceiptFragment {

    /* package */static ReceiptFragment newInstance(final String uuid, final boolean hasUuidExtra) {

        // A capacity of two matches the two arguments stored below.
        final Bundle arguments = new Bundle(2);

        arguments.putString(AbstractReceiptFragment.ARG_EXTRA_STRING_ORDER_UUID, uuid);
        arguments.putBoolean(AbstractReceiptFragment.ARG_EXTRA_BOOLEAN_INTERSTITIAL_REQUIRED, hasUuidExtra);

        final ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onOrderLoaded(final Order order) {
        // Intentionally empty.
    }

}
