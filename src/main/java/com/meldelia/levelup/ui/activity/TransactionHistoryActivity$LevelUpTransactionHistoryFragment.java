/*
 * Fragment that lists the user's orders through OrdersCursorAdapter and, when more rows are
 * wanted, asks its TransactionHistoryActivity to fetch the next page, using the URI held by the
 * activity's paging callback.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.OrdersCursorAdapter;
import com.meldelia.levelup.ui.fragment.AbstractTransactionHistoryFragment;
import android.support.v4.widget.CursorAdapter;

/**
 * Fragment implementation for displaying a list of the current user's
 * orders.
 */
public final class TransactionHistoryActivity$LevelUpTransactionHistoryFragment extends
        AbstractTransactionHistoryFragment {

    @Override
    public final CursorAdapter getAdapter() {
        return new OrdersCursorAdapter(Preconditions.checkNotNull(getActivity()));
    }

    @Override
    protected final void loadMore() {
        // The cast assumes the host is TransactionHistoryActivity, since the paging state lives
        // there.
        final TransactionHistoryActivity transactionHistoryActivity =
                (TransactionHistoryActivity) getActivity();

        final Context context =
                Preconditions.checkNotNull(transactionHistoryActivity.getBaseContext());

        // we want the #nextUrl from the #pagingRefreshCallback, as this is
        // used to load the next page
        final Uri url;
        // The field is null when no callback was restored, which leaves nothing to page from.
        if (transactionHistoryActivity.pagingRefreshCallback != null) {
            url = transactionHistoryActivity.pagingRefreshCallback.nextUri;
        } else {
            url = null;
        }

        // A null next URI means no further page is known, so nothing is requested and the list
        // stays as it is.
        if (url != null) {
            transactionHistoryActivity.loadTransactions(context,
                    transactionHistoryActivity.getSupportFragmentManager(), url);
        }

    }
}
