package com.meldelia.levelup.app;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * The program's own adapter view: a {@link ViewGroup} whose children show the items of an
 * {@link Adapter}, one of which is selected. It keeps the selection and the item count (kept up
 * to date by an {@link AdapterDataSetObserver}) and tells an {@link OnTipChangedListener} when the
 * selected position changes.
 */
public abstract class AdapterView2 extends ViewGroup {

    /**
     * The adapter position of the first child.
     */
    protected int firstPosition;

    /**
     * The top of the child synced on when the data changed.
     */
    protected int specificTop;

    /**
     * The position to select again after the data changed, when {@link #needSync} is set.
     */
    protected int syncPosition;

    /**
     * The row id to select again after the data changed.
     */
    protected long syncRowId = AdapterView.INVALID_ROW_ID;

    /**
     * The height of this view when the sync position was taken.
     */
    protected int syncHeight;

    /**
     * Whether the next layout has to select {@link #syncPosition} again.
     */
    protected boolean needSync;

    /**
     * 0 when synced on the selected item, 1 when synced on the first visible item.
     */
    protected int syncMode;

    /**
     * The height of this view at its last layout.
     */
    protected int layoutHeight;

    /**
     * The position the next layout selects.
     */
    protected int nextSelectedPosition = AdapterView.INVALID_POSITION;

    /**
     * The row id of {@link #nextSelectedPosition}.
     */
    protected long nextSelectedRowId = AdapterView.INVALID_ROW_ID;

    /**
     * The selected position.
     */
    protected int selectedPosition = AdapterView.INVALID_POSITION;

    /**
     * The row id of {@link #selectedPosition}.
     */
    protected long selectedRowId = AdapterView.INVALID_ROW_ID;

    /**
     * The number of items in the adapter.
     */
    protected int itemCount;

    /**
     * The number of items in the adapter before the data changed.
     */
    protected int oldItemCount;

    /**
     * Whether the adapter's data changed since the last layout.
     */
    protected boolean dataChanged;

    /**
     * The selected position last reported.
     */
    private int oldSelectedPosition = AdapterView.INVALID_POSITION;

    /**
     * The row id of the selected position last reported.
     */
    private long oldSelectedRowId = AdapterView.INVALID_ROW_ID;

    /**
     * Told the position of each new selection.
     */
    private OnTipChangedListener onSelectionChangedListener;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public AdapterView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays out the children of the given view.
     *
     * @param owner the adapter view.
     */
    static void layoutChildren(final AdapterView2 owner) {
        owner.layoutChildren();
    }

    /**
     * @return the adapter whose items this view shows, or null.
     */
    public abstract Adapter getAdapter();

    /**
     * Lays out the children from the adapter around the selection.
     */
    protected abstract void layoutChildren();

    /**
     * @param listener told the position of each new selection, or null.
     */
    public void setOnTipChangedListener(final OnTipChangedListener listener) {
        onSelectionChangedListener = listener;
    }

    /**
     * Tells the listener the selected position.
     */
    public void selectionChanged() {
        if (null != onSelectionChangedListener && selectedPosition >= 0) {
            onSelectionChangedListener.onTipChanged(selectedPosition);
        }
    }

    /**
     * Calls {@link #selectionChanged()} when the selection differs from the one last reported.
     */
    protected void checkSelectionChanged() {
        if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
            selectionChanged();
            oldSelectedPosition = selectedPosition;
            oldSelectedRowId = selectedRowId;
        }
    }

    /**
     * A view with no items to show takes no focus.
     */
    protected void checkFocus() {
        final Adapter adapter = getAdapter();
        setFocusable(null != adapter && adapter.getCount() > 0);
    }

    /**
     * After the data changed, selects the position synced on (or the one to select next), kept
     * within the items.
     */
    protected void handleDataChanged() {
        int position = AdapterView.INVALID_POSITION;

        if (itemCount > 0) {
            position = needSync ? syncPosition : nextSelectedPosition;
            position = Math.max(0, Math.min(itemCount - 1, position));
        }

        needSync = false;
        setNextSelectedPositionInt(position);
    }

    /**
     * @param position the position to select.
     */
    protected void setSelectedPositionInt(final int position) {
        selectedPosition = position;
        selectedRowId = getItemIdAtPosition(position);
    }

    /**
     * @param position the position the next layout selects.
     */
    protected void setNextSelectedPositionInt(final int position) {
        nextSelectedPosition = position;
        nextSelectedRowId = getItemIdAtPosition(position);
    }

    /**
     * Public, so that the data set observer can keep the state across an invalidation.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Public, so that the data set observer can restore the state it kept.
     */
    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * @param position an adapter position.
     * @return the row id of the item at the position, or {@link AdapterView#INVALID_ROW_ID}.
     */
    private long getItemIdAtPosition(final int position) {
        final Adapter adapter = getAdapter();
        return null == adapter || position < 0 ? AdapterView.INVALID_ROW_ID
                : adapter.getItemId(position);
    }
}
