package com.meldelia.levelup.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * A generic {@link WrapperListAdapter} that allows for the insertion of any object type as
 * header elements, inserted when a {@link HeaderUpdater} provides headers with a given {@link
 * HeaderInserter}.
 *
 * @param <O> the header type.
 * @param <L> the {@link ListAdapter} type to wrap.
 */
public abstract class AbstractHeaderListAdapter
        <O, L extends ListAdapter> implements SpinnerAdapter, WrapperListAdapter {

    /**
     * Fixed view type value used by all header views.
     */
    private static final int VIEW_TYPE_HEADER = 0;

    /**
     * The headers, keyed by their position.
     */
    /* package */final SparseArray<O> mHeaders =
            new SparseArray<O>();

    /**
     * Observable notified when the maintained data set changes.
     */
    /* package */final DataSetObservable mObservable = new DataSetObservable();

    /**
     * For each position, the number of headers before it, or -1 for a header position.
     */
    /* package */final ArrayList<Integer> mPositions = new ArrayList<Integer>();

    /**
     * The binding strategy to update the state when the wrapped adapter changes.
     */
    private final HeaderUpdater<O, L> mBinder;

    /**
     * An {@link HeaderInserter} to use to insert headers into the array.
     */
    private final HeaderInserter<O, L> mInserter = new ListHeaderInserter(this);

    /**
     * Listen for the wrapped adapter to invalidate or change.
     */
    private final DataSetObserver mObserver =
            new WrapperDataSetObserver(this);

    /**
     * The wrapped adapter.
     */
    private final L mWrapped;

    public AbstractHeaderListAdapter(final L list, final HeaderUpdater<O, L> binder) {
        mWrapped = list;
        // Registering here makes every later change in the wrapped adapter rebuild the headers.
        mWrapped.registerDataSetObserver(mObserver);
        // Assigned before rebuild, which calls it. rebuild runs inside this constructor, before
        // any subclass fields are set, so a binder must not depend on them.
        mBinder = binder;
        rebuild();
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final int getCount() {
        // Headers are extra rows on top of the wrapped items; e.g. 3 items and 2 headers give a
        // count of 5.
        return mWrapped.getCount() + mHeaders.size();
    }

    @Override
    public View getDropDownView(final int position, final View convertView,
            final ViewGroup parent) {
        return getHeaderOrWrappedView(position, convertView, parent, true);
    }

    @Override
    public final Object getItem(final int position) {
        if (isHeaderPosition(position)) {
            return null;
        } else {
            return mWrapped.getItem(getWrappedPosition(position));
        }
    }

    @Override
    public final long getItemId(final int position) {
        if (isHeaderPosition(position)) {
            // Headers have no wrapped id, so one is derived from position; a header at position 3
            // gets 65538. It moves with the position, so ids are not stable.
            return 65535L + position;
        } else {
            return mWrapped.getItemId(getWrappedPosition(position));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        if (isHeaderPosition(position)) {
            return VIEW_TYPE_HEADER;
        } else {
            // Wrapped types are shifted up by one so they never collide with header type 0;
            // getViewTypeCount adds one to match.
            return 1 + mWrapped.getItemViewType(getWrappedPosition(position));
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return getHeaderOrWrappedView(position, convertView, parent, false);
    }

    @Override
    public final int getViewTypeCount() {
        return 1 + mWrapped.getViewTypeCount();
    }

    @Override
    public final L getWrappedAdapter() {
        return mWrapped;
    }

    /**
     * Return the position of the wrapped element at {@code position}.
     *
     * @param position the position in this adapter.
     * @return the position in the wrapped adapter, or -1 for a header position.
     */
    public final int getWrappedPosition(final int position) {
        // Example: headers before A and C in items A, B, C give [-1, 1, 1, -1, 2]; position 4 maps
        // to 4 - 2 = 2, which is C.
        final int realOffset = mPositions.get(position);

        if (-1 == realOffset) {
            return -1;
        } else {
            return position - realOffset;
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        // Only wrapped items count. Headers are only added alongside wrapped items, so none exist
        // when it is empty.
        return mWrapped.isEmpty();
    }

    @Override
    public boolean isEnabled(final int position) {
        return !isHeaderPosition(position);
    }

    /**
     * Determine if {@code position} is a header position.
     *
     * @param position the position to test for header-ness.
     * @return {@code true} if the position was a header position, as passed to the {@link
     *         HeaderInserter}. {@code false} if not.
     */
    public final boolean isHeaderPosition(final int position) {
        // A null header cannot be told apart from no header, so inserted headers must be non-null.
        return mHeaders.get(position) != null;
    }

    /**
     * Inflate a header view.
     * <p />
     * The default implementation inflates using {@code getHeaderLayoutId()}.
     *
     * @param position the position for which a header is required.
     * @param parent the parent view group.
     * @param isDropDown {@code true} if the header is for a drop down view. See {@link
     *        #getDropDownView(int, View, ViewGroup)}.
     * @return an inflated header view.
     */
    protected View inflateHeader(
            final int position,
            final ViewGroup parent,
            final boolean isDropDown) {
        return View.inflate(parent.getContext(), getHeaderLayoutId(), null);
    }

    @Override
    public void registerDataSetObserver(final DataSetObserver dataSetObserver) {
        mObservable.registerObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver dataSetObserver) {
        mObservable.unregisterObserver(dataSetObserver);
    }

    /**
     * Rebuild the list of headers.
     * <p />
     * Collects list of new headers.
     */
    /* package */final void rebuild() {

        // Both structures are rebuilt from scratch on every wrapped change.
        mHeaders.clear();
        mPositions.clear();

        final int count = mWrapped.getCount();
        Object last = null;

        for (int n = 0; n < count; ++n) {
            final Object item = mWrapped.getItem(n);
            // The binder may insert headers for n here, and each one takes a slot ahead of the
            // item.
            mBinder.updateHeaders(this, mInserter, item, last, n);
            // The item goes after all headers placed so far and records their count, which
            // getWrappedPosition subtracts.
            mPositions.add(n + mHeaders.size(), mHeaders.size());
            last = item;
        }

    }

    /**
     * Get the wrapped or header view.
     *
     * @param position the position of the view.
     * @param convertView the view being possibly re-used.
     * @param parent the parent view group.
     * @param isDropDown if {@code true} and a header is being inflated, inflate as a drop down
     * @return the view for the wrapped or header.
     */
    private View getHeaderOrWrappedView(
            final int position, final View convertView, final ViewGroup parent,
            final boolean isDropDown) {

        final int currentViewType = getItemViewType(position);

        View retView = convertView;

        // A recycled view of another type, or one with no type tag, is dropped. Otherwise a header
        // view could reach the wrapped adapter, or the reverse.
        if (null != retView) {
            final Integer previousViewType = (Integer) retView
                    .getTag(LevelUpViewIds.levelup_list_item_view_type);

            if ((null == previousViewType) || (currentViewType != previousViewType)) {
                retView = null;
            }
        }

        final O header = mHeaders.get(position);

        if (null != header) {
            if (null == retView) {
                retView = inflateHeader(position, parent, isDropDown);
            }
            bindHeader(retView, header, position);
        } else {
            retView = mWrapped.getView(getWrappedPosition(position), retView, parent);
        }

        // Tag the view with its type so the check above works when it is recycled.
        retView.setTag(LevelUpViewIds.levelup_list_item_view_type, Integer.valueOf(currentViewType));

        return retView;

    }

    /**
     * Return the layout ID to inflate when {@link #inflateHeader(int, ViewGroup, boolean)} is
     * invoked.
     *
     * @return an inflatable resource ID.
     */
    protected abstract int getHeaderLayoutId();

    /**
     * Give subclass implementations access to bind {@code header} at location {@code position}
     * to {@code headerView}.
     *
     * @param headerView the header view.
     * @param header the header.
     * @param position the position.
     */
    protected abstract void bindHeader(
            final View headerView, final O header, final int position);

}
