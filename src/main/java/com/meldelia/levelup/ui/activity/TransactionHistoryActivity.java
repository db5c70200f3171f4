/*
 * Activity that shows the order history and drives its loading. loadTransactions builds the
 * request for the first page or for a given next page, wraps a refresh callback in a paging
 * callback, keeps that paging callback in a field and attaches a worker fragment to run it. The
 * refresh callback stores parsed orders in the content provider, replacing them on the first load
 * and appending once haveRefreshed is set. Both that flag and the paging callback are saved and
 * restored with the instance state.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.OrdersRequestFactory;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.concurrent.atomic.AtomicBoolean;
import android.support.v4.app.FragmentManager;

/**
 * Activity that displays the current user's transaction/order history.
 */
public class TransactionHistoryActivity extends AbstractSecureLevelUpActivity {

    /**
     * Saved-state key for the paging refresh callback.
     */
    static final String PARCELABLE_CALLBACK = TransactionHistoryActivity.class.getName()
            + ".state.PARCELABLE_CALLBACK";

    /**
     * Saved-state key storing whether or not we have refreshed the order history.
     */
    static final String BOOLEAN_HAVE_REFRESHED = TransactionHistoryActivity.class.getName()
            + ".state.BOOLEAN_HAVE_REFRESHED";

    /**
     * The callback of the current paging request; holds the URL of the next page.
     */
    TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback pagingRefreshCallback;

    /**
     * Atomic boolean to store whether or not we've refreshed the transaction
     * history.
     */
    final AtomicBoolean haveRefreshed = new AtomicBoolean(false);

    /**
     * Load transactions, starting from {@code nextUrl} if given, else from the first page.
     */
    final void loadTransactions(final Context context, final FragmentManager fragmentManager,
            final Uri nextUrl) {

        final AbstractRequest req;

        // A next URI from an earlier page is fetched as a plain GET; without one, the orders
        // request factory builds the request for the first page.
        if (nextUrl != null) {
            req =
                    new LevelUpRequest(context, HttpMethod.GET, nextUrl,
                            new AccessTokenCacheRetriever());
        } else {
            req = new OrdersRequestFactory(context, new AccessTokenCacheRetriever()).buildRequest();
        }

        // haveRefreshed becomes the append flag. It is false until a load has produced a result,
        // so stored orders are deleted and replaced; after that it is true, so later pages are
        // added after the existing rows.
        final TransactionHistoryActivity$TransactionHistoryRefreshCallback iface =
                new TransactionHistoryActivity$TransactionHistoryRefreshCallback(req,
                        Preconditions.getTag(
                                TransactionHistoryActivity$TransactionHistoryRefreshCallback.class),
                        haveRefreshed.get());

        // Replaced on every call, so paging follows the most recent request.
        pagingRefreshCallback = new TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback(iface);

        LevelUpWorkerFragment.attach(fragmentManager, req, pagingRefreshCallback,
                OrdersContentHelper.getContentUri(context), null, null);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.levelup_activity_transaction_history);
        setTitle(StringResources.levelup_title_transaction_history);

        // Only a fresh start loads the first page; on recreation the saved paging callback and
        // flag are restored instead, and no request is started here.
        if (savedInstanceState == null) {
            loadTransactions(getApplicationContext(), getSupportFragmentManager(), null);
        } else {
            pagingRefreshCallback = savedInstanceState.getParcelable(PARCELABLE_CALLBACK);
            haveRefreshed.set(savedInstanceState.getBoolean(BOOLEAN_HAVE_REFRESHED));
        }
    }

    @Override
    protected final void onAppLockChanged(final boolean locked) {
        /* no-op */
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(PARCELABLE_CALLBACK, pagingRefreshCallback);
        // Saved so a recreated activity keeps appending instead of wiping rows already shown.
        outState.putBoolean(BOOLEAN_HAVE_REFRESHED, haveRefreshed.get());
    }
}
