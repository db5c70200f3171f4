package com.meldelia.levelup.app.ui.view.tip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import com.meldelia.levelup.app.AbsSpinnerSavedStateCreator;
import com.meldelia.levelup.app.AdapterDataSetObserver;
import com.meldelia.levelup.app.AdapterView2;
import com.meldelia.levelup.app.SpinnerViewRecycler;

/**
 * An {@link AdapterView2} over a {@link SpinnerAdapter} that keeps the views it takes off screen
 * for use again, and saves its selection with its state.
 */
public abstract class AbsSpinner extends AdapterView2 {

    /**
     * Views taken off screen, by adapter position.
     */
    protected final SpinnerViewRecycler recycler = new SpinnerViewRecycler(this);

    /**
     * The adapter, or null.
     */
    protected SpinnerAdapter adapter;

    /**
     * Observes {@link #adapter}.
     */
    private AdapterDataSetObserver dataSetObserver;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public AbsSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes a view that the spinner detached and will not use again.
     *
     * @param spinner the spinner.
     * @param view the detached view.
     */
    public static void removeScrapView(final AbsSpinner spinner, final View view) {
        spinner.removeDetachedView(view, true);
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the items of the adapter, the first one selected.
     *
     * @param value the adapter.
     */
    public void setAdapter(final SpinnerAdapter value) {
        if (null != adapter) {
            adapter.unregisterDataSetObserver(dataSetObserver);
            resetList();
        }

        adapter = value;
        oldItemCount = itemCount;
        itemCount = null == value ? 0 : value.getCount();

        if (null != value) {
            dataSetObserver = new AdapterDataSetObserver(this);
            value.registerDataSetObserver(dataSetObserver);
        }

        final int position = itemCount > 0 ? 0 : AdapterView.INVALID_POSITION;
        setSelectedPositionInt(position);
        setNextSelectedPositionInt(position);
        checkFocus();
        requestLayout();
    }

    /**
     * Removes all children and clears the selection.
     */
    protected void resetList() {
        dataChanged = false;
        needSync = false;
        removeAllViewsInLayout();
        setSelectedPositionInt(AdapterView.INVALID_POSITION);
        setNextSelectedPositionInt(AdapterView.INVALID_POSITION);
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        state.selectedId = selectedRowId;
        state.position = selectedPosition;
        return state;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        final SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());

        if (saved.position >= 0) {
            // The next layout selects the saved position again.
            dataChanged = true;
            needSync = true;
            syncRowId = saved.selectedId;
            syncPosition = saved.position;
            syncMode = 0;
            requestLayout();
        }
    }

    /**
     * The saved selection of an {@link AbsSpinner}.
     */
    public static class SavedState extends BaseSavedState {

        /**
         * Creates saved states from parcels.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new AbsSpinnerSavedStateCreator();

        /**
         * The row id of the selected item.
         */
        long selectedId;

        /**
         * The selected position.
         */
        int position;

        /**
         * @param superState the state of the super class.
         */
        SavedState(final Parcelable superState) {
            super(superState);
        }

        /**
         * @param in the parcel the state was written to.
         */
        public SavedState(final Parcel in) {
            super(in);
            selectedId = in.readLong();
            position = in.readInt();
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeLong(selectedId);
            out.writeInt(position);
        }
    }
}
