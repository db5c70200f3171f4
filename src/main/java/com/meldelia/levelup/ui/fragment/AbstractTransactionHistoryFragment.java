package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.TransactionHistoryLoaderCallbacks;
import com.meldelia.levelup.app.ViewFinder;

/**
 * Lists the current user's orders, newest first, from the local orders table (layout
 * {@code levelup_fragment_transaction_history}: {@code android:id/list} and
 * {@code android:id/empty}). The hosting activity fills the table page by page; when the list is
 * scrolled to its end after a page has loaded ({@link #setLoadComplete(boolean)}), the next page
 * is asked for with {@link #loadMore()}.
 */
public abstract class AbstractTransactionHistoryFragment extends AbstractContentFragment implements
        AbsListView.OnScrollListener {

    /**
     * The ID of the orders loader.
     */
    public static final int loaderId = IdGenerator.generateId();

    /**
     * True once the last page request has finished, until the next one is started.
     */
    private boolean loadComplete = false;

    /**
     * @param fragment the fragment.
     * @return the view shown when there are no orders.
     */
    public static View getEmptyView(final AbstractTransactionHistoryFragment fragment) {
        return ViewFinder.findRequiredView(fragment.getView(), android.R.id.empty);
    }

    /**
     * @return a new adapter for the order rows.
     */
    public abstract CursorAdapter getAdapter();

    /**
     * Requests the next page of orders, if there is one.
     */
    protected abstract void loadMore();

    /**
     * @param complete true when a page request has finished.
     */
    public final void setLoadComplete(final boolean complete) {
        loadComplete = complete;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_transaction_history, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ListView listView = ViewFinder.findRequiredView(view, android.R.id.list);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(loaderId, null, new TransactionHistoryLoaderCallbacks(this));
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        // The last row is in view: ask for the next page, once per finished page.
        if (loadComplete && 0 < totalItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadComplete = false;
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Nothing to do.
    }
}
