package com.meldelia.levelup.app;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.meldelia.levelup.ui.fragment.AbstractTransactionHistoryFragment;

import java.util.Locale;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.widget.CursorAdapter;

/**
 * LoaderCallbacks for the transaction history Loader.
 */
public final class TransactionHistoryLoaderCallbacks implements
        LoaderCallbacks<Cursor> {

    /**
     * The fragment host for this task callback.
     */
    final AbstractTransactionHistoryFragment mFragment;

    /**
     * @param fragment is the host fragment
     */
    public TransactionHistoryLoaderCallbacks(
            final AbstractTransactionHistoryFragment fragment) {

        mFragment = fragment;
    }

    @Override
    public final void onLoadFinished(final Loader<Cursor> loader,
            final Cursor cursor) {

        // Each callback serves only the fragment's own loader, so any other id is a programming
        // error and fails fast.
        if (AbstractTransactionHistoryFragment.loaderId != loader.getId()) {
            // Only the fragment's own loader is expected here.
            throw new AssertionError();
        }

        // A load can finish while the Activity is being torn down. The result is then dropped
        // instead of touching views that are going away.
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        // The list is looked up through the Activity, so it must exist in the Activity's view
        // hierarchy whenever a load finishes.
        final ListView listView = (ListView) mFragment.getActivity().findViewById(android.R.id.list);
        listView.setOnItemClickListener(new TransactionItemClickListener());

        /*
         * Create the adapter once and reuse it for the lifetime of the
         * Activity.
         */
        if (null == listView.getAdapter()) {
            listView.setAdapter(mFragment.getAdapter());
        }

        // get base adapter, then swap
        final ListAdapter adapter = listView.getAdapter();
        final CursorAdapter cursorAdapter;

        // ListView may wrap the adapter it was given, for example when headers or footers are
        // present. The wrapper is unwrapped so the swap reaches the CursorAdapter itself.
        if (adapter instanceof WrapperListAdapter) {
            cursorAdapter = (CursorAdapter) ((WrapperListAdapter) adapter)
                    .getWrappedAdapter();
        } else {
            cursorAdapter = (CursorAdapter) adapter;
        }

        cursorAdapter.swapCursor(cursor);

        // A null cursor is treated the same as one with no rows.
        if (null == cursor || cursor.getCount() < 1) {
            /*
             * If there's no data, the empty view should be visible, otherwise
             * hidden.
             */
            mFragment.setContentShown(false);
            AbstractTransactionHistoryFragment.getEmptyView(mFragment).setVisibility(View.VISIBLE);
        } else {
            mFragment.setContentShown(true);
            AbstractTransactionHistoryFragment.getEmptyView(mFragment).setVisibility(View.GONE);
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(final int id, final Bundle args) {

        if (AbstractTransactionHistoryFragment.loaderId != id) {
            // Only the fragment's own loader is expected here.
            throw new AssertionError();
        }

        // Sorts newest first; the order clause formats to "created_at DESC". Locale.US keeps the
        // formatting independent of the device locale.
        return new CursorLoader(mFragment.getActivity(),
                OrdersContentHelper.getContentUri(mFragment.getActivity()), null, null,
                null, String.format(Locale.US, "%s DESC",
                        "created_at"));
    }

    @Override
    public final void onLoaderReset(final Loader<Cursor> loader) {

        if (AbstractTransactionHistoryFragment.loaderId != loader.getId()) {
            // Only the fragment's own loader is expected here.
            throw new AssertionError();
        }

        // The loader's cursor is about to be closed, so the list's adapter must drop it.
        final View view = mFragment.getView();
        final ListAdapter adapter =
                null == view ? null : ((ListView) view.findViewById(android.R.id.list)).getAdapter();
        final ListAdapter baseAdapter = adapter instanceof WrapperListAdapter
                ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
        if (baseAdapter instanceof CursorAdapter) {
            ((CursorAdapter) baseAdapter).swapCursor(null);
        }
    }
}
