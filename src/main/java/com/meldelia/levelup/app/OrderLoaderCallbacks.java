package com.meldelia.levelup.app;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.factory.cursor.OrderCursorFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * LoaderCallbacks of a receipt: the order by its UUID from the orders table
 * ({@link AbstractReceiptFragment#receiptLoaderId}) and, once the order is there, the loyalty at
 * the app's merchant ({@link AbstractReceiptFragment#loyaltyLoaderId}), which is then also
 * fetched anew, since the order has changed it.
 */
public final class OrderLoaderCallbacks implements LoaderCallbacks {

    /**
     * The receipt fragment.
     */
    final AbstractReceiptFragment fragment;

    /**
     * @param frag the receipt fragment.
     */
    public OrderLoaderCallbacks(final AbstractReceiptFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader onCreateLoader(final int id, final Bundle args) {
        final FragmentActivity activity = Preconditions.checkNotNull(fragment.getActivity());

        if (AbstractReceiptFragment.receiptLoaderId == id) {
            return new CursorLoader(activity, OrdersContentHelper.getContentUri(activity), null,
                    Preconditions.format("%s = ?", OrdersContentHelper.COLUMN_UUID),
                    new String[] { fragment.getArguments().getString(
                            AbstractReceiptFragment.ARG_EXTRA_STRING_ORDER_UUID) }, null);
        }

        if (AbstractReceiptFragment.loyaltyLoaderId == id) {
            return new MerchantLoyaltyLoader(activity, getMerchantId(activity));
        }

        throw new AssertionError();
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        if (fragment.getActivity().isFinishing()) {
            return;
        }

        if (AbstractReceiptFragment.receiptLoaderId == loader.getId()) {
            final Cursor cursor = (Cursor) data;

            // No row until the order has been fetched and stored.
            if (null != cursor && cursor.moveToFirst()) {
                fragment.onOrderLoaded(new OrderCursorFactory(fragment.getActivity()).from(cursor));

                if (null == fragment.getLoaderManager().getLoader(
                        AbstractReceiptFragment.loyaltyLoaderId)) {
                    refreshLoyalty();
                    fragment.getLoaderManager().initLoader(
                            AbstractReceiptFragment.loyaltyLoaderId, null, this);
                }
            }
        } else if (AbstractReceiptFragment.loyaltyLoaderId == loader.getId()) {
            // Null until the loyalty has been fetched and stored.
            if (null != data) {
                fragment.onLoyaltyLoaded((Loyalty) data);
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Fetches the loyalty; the loyalty loader shows it once it is stored.
     */
    private void refreshLoyalty() {
        final FragmentActivity activity = Preconditions.checkNotNull(fragment.getActivity());
        final AbstractRequest request = new LoyaltyRequestFactory(activity,
                new AccessTokenCacheRetriever()).forMerchant(getMerchantId(activity));

        // Loader callbacks may not commit transactions that check for state loss.
        LevelUpWorkerFragment.attachAllowingStateLoss(activity.getSupportFragmentManager(),
                request, new LoyaltyRefreshCallback(request,
                        Preconditions.tagFor(LoyaltyRefreshCallback.class)));
    }

    /**
     * @param activity the activity.
     * @return the ID of the app's merchant.
     */
    private static long getMerchantId(final FragmentActivity activity) {
        return activity.getResources().getInteger(
                LevelUpIntegerResources.levelup_locations_list_merchant_id);
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        if (AbstractReceiptFragment.receiptLoaderId != loader.getId()
                && AbstractReceiptFragment.loyaltyLoaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
