package com.meldelia.levelup.app;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Adapter data set observer for {@code AdapterView2}.
 */
public final class AdapterDataSetObserver extends DataSetObserver {
    /**
     * Parent adapter view2.
     */
    final AdapterView2 owner;

    /**
     * State bundle created when saving the adapter view's state.
     */
    private Parcelable savedState = null;
    
    /**
     * Instantiate a new {@code AdapterDataSetObserver}.
     * 
     * @param value The adapter view that will own this observer.
     */
    public AdapterDataSetObserver(final AdapterView2 value) {
        owner = value;
    }
    
    @Override
    public void onChanged() {
        owner.dataChanged = true;
        owner.oldItemCount = owner.itemCount;
        owner.itemCount = owner.getAdapter().getCount();

        //
        // Determine the persisted state.
        //
        if (owner.getAdapter().hasStableIds()
                && savedState != null
                && owner.oldItemCount == 0
                && owner.itemCount > 0) {
            owner.onRestoreInstanceState(savedState);
            savedState = null;
        } else if (owner.getChildCount() > 0) {
            // Remember where we were so the layout can be restored after the change.
            owner.needSync = true;
            owner.syncHeight = owner.layoutHeight;

            if (owner.selectedPosition >= 0) {
                // Sync on the selected item.
                final View child = owner.getChildAt(owner.selectedPosition - owner.firstPosition);
                owner.syncRowId = owner.nextSelectedRowId;
                owner.syncPosition = owner.nextSelectedPosition;

                if (child != null) {
                    owner.specificTop = child.getTop();
                }
                owner.syncMode = 0;
            } else {
                // Sync on the first visible item.
                final View child = owner.getChildAt(0);
                final Adapter adapter = owner.getAdapter();

                if (owner.firstPosition >= 0 && owner.firstPosition < adapter.getCount()) {
                    owner.syncRowId = adapter.getItemId(owner.firstPosition);
                } else {
                    owner.syncRowId = -1L;
                }
                owner.syncPosition = owner.firstPosition;

                if (child != null) {
                    owner.specificTop = child.getTop();
                }
                owner.syncMode = 1;
            }
        }

        owner.checkFocus();
        owner.requestLayout();
    }

    @Override
    public void onInvalidated() {
        owner.dataChanged = true;

        if (owner.getAdapter().hasStableIds()) {
            // Remember the current state for the case where our hosting activity is being
            // stopped and later restarted.
            savedState = owner.onSaveInstanceState();
        }

        // Data is invalid so we should reset our state.
        owner.oldItemCount = owner.itemCount;
        owner.itemCount = 0;
        owner.selectedPosition = AdapterView.INVALID_POSITION;
        owner.selectedRowId = AdapterView.INVALID_ROW_ID;
        owner.nextSelectedPosition = AdapterView.INVALID_POSITION;
        owner.nextSelectedRowId = AdapterView.INVALID_ROW_ID;
        owner.needSync = false;
        owner.checkSelectionChanged();
        owner.checkFocus();
        owner.requestLayout();
    }
}
