package com.meldelia.levelup.app.ui.view.tip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.OnTipClickListener;
import com.meldelia.levelup.app.TipAmountsProvider;
import com.meldelia.levelup.app.TipPercentAdapter;
import com.meldelia.levelup.app.TipSelectorChangeListener;
import com.meldelia.levelup.app.TipSelectorSavedStateCreator;

import java.util.Arrays;

/**
 * Picks a tip percentage from a {@link Gallery} of the offered percentages and tells its
 * {@link OnTipClickListener} the percentage picked.
 */
public final class TipSelector extends FrameLayout {

    /**
     * The selected tip percentage.
     */
    public int tipPercent;

    /**
     * The gallery of percentages.
     */
    public final Gallery selectorView;

    /**
     * Told the percentage picked, or null.
     */
    public OnTipClickListener onTipClickListener;

    /**
     * The percentages offered, in ascending order, by gallery position.
     */
    private final int[] tipPercents;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public TipSelector(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        tipPercents = loadTipPercents(context);
        LayoutInflater.from(context).inflate(LayoutIds.tip_selector, this, true);
        selectorView = (Gallery) findViewById(LevelUpViewIds.tip_selector_gallery);
        selectorView.setAdapter(new TipPercentAdapter(context));
        selectorView.setOnTipChangedListener(new TipSelectorChangeListener(this));
    }

    /**
     * @param context the context.
     * @return the tip percentages offered, in ascending order.
     */
    public static int[] loadTipPercents(final Context context) {
        return TipAmountsProvider.getAmounts(context);
    }

    /**
     * @param selector the selector.
     * @return its percentages, by gallery position.
     */
    public static int[] getTipPercents(final TipSelector selector) {
        return selector.tipPercents;
    }

    /**
     * @param listener told the percentage picked, or null.
     */
    public void setListener(final OnTipClickListener listener) {
        onTipClickListener = listener;
    }

    /**
     * Selects an offered percentage, without telling the listener; others are ignored.
     *
     * @param percent the percentage.
     */
    public void setSelectedTipPercent(final int percent) {
        final int position = Arrays.binarySearch(tipPercents, percent);
        if (position >= 0) {
            tipPercent = percent;
            selectorView.setSelection(position);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        state.tipPercent = tipPercent;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        final SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The gallery restores its own selection.
        tipPercent = saved.tipPercent;
    }

    /**
     * The saved tip percentage of a {@link TipSelector}.
     */
    public static final class SavedState extends BaseSavedState {

        /**
         * Creates saved states from parcels.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new TipSelectorSavedStateCreator();

        /**
         * The selected tip percentage.
         */
        int tipPercent;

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
            tipPercent = in.readInt();
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(tipPercent);
        }
    }
}
