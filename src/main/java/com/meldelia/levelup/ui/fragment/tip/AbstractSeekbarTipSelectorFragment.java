package com.meldelia.levelup.ui.fragment.tip;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.SeekbarTipProgressListener;
import com.meldelia.levelup.app.SeekbarTouchListener;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TipAmountsProvider;
import com.meldelia.levelup.ui.view.SupportSeekBar;

import java.util.Arrays;

/**
 * A Fragment that allows the user to select a tip amount by use of a {@link
 * SupportSeekBar}. This Fragment also displays a small view in close proximity
 * to the seek bar's thumb with visual feedback on the selected tip amount.
 * Depending on where the seek bar's thumb is in relation to the seek bar's
 * boundaries, the tooltip will either move along with the thumb or remain on
 * the edge.
 *
 * @see SeekbarTouchListener
 * @see SeekbarTipProgressListener
 */
public abstract class AbstractSeekbarTipSelectorFragment extends AbstractGenericTipSelectorFragment {
    /**
     * A {@link View} that should be in close proximity to the seek bar's thumb
     * that has visual feedback shown to the user about the tip currently
     * selected.
     */
    private TextView mTooltipView;

    /**
     * The SeekBar displaying the tip selection options.
     */
    private SupportSeekBar mSeekBar;

    /**
     * The values to display on the tooltip as well as the backing store for
     * the seek bar's max value.
     */
    private int[] mTipValues;

    /**
     * Attached to changes of the SeekBar.
     */
    private final SeekbarTipProgressListener seekBarChangeListener = new SeekbarTipProgressListener(
            this);

    /**
     * Attached to touches on the SeekBar.
     */
    private final SeekbarTouchListener seekBarTouchListener = new SeekbarTouchListener(this);

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_seekbar_tip_selector, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSeekBar = (SupportSeekBar) view.findViewById(android.R.id.progress);
        mTooltipView = (TextView) view.findViewById(android.R.id.text1);

        /*
         * The progress value is expected to be an index into the values array.
         *
         * We set the max of the SeekBar to be the one less than the values
         * array, since the SeekBar is always implied to have a 0 offset.
         */
        mTipValues = TipAmountsProvider.getAmounts(getActivity());
        // Progress is an index into mTipValues, so the maximum is the last index: five amounts
        // give a range of 0 to 4.
        mSeekBar.setMax(mTipValues.length - 1);
        // binarySearch requires the amounts sorted ascending and containing 0. Otherwise it
        // returns a negative value, which is not a valid index.
        mSeekBar.setProgress(Arrays.binarySearch(mTipValues, 0));

        // The text is set before the listeners are attached, so the first display does not depend
        // on a progress callback.
        updateTooltipText();

        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        mSeekBar.setOnTouchListener(seekBarTouchListener);
    }

    /**
     * Update the tooltip position to account for the seekbar knob position
     * while also ensuring the tooltip will always be fully on-screen.
     */
    private void updateTooltipPosition() {
        updateTooltipText();

        /*
         * Calculate the centered location of the tooltip over the top of the
         * SeekBar's knob.
         */
        final Rect bounds = mSeekBar.getThumb().getBounds();
        // With thumb bounds 40 to 80 this is 20, so the thumb centre is at 60.
        final int halfThumbWidth = (bounds.right - bounds.left) / 2;
        // Centres the tooltip on the thumb: a tooltip 50 pixels wide over a centre of 60 gets a
        // left of 35.
        final int calculatedLeft = bounds.left + halfThumbWidth - mTooltipView.getWidth() / 2;

        /*
         * Calculate the maximum allowed left position of the tooltip, as to not
         * go off the right side of the SeekBar.
         */
        final int totalSeekbarWidth = mSeekBar.getWidth() + mSeekBar.getPaddingLeft()
                + mSeekBar.getPaddingRight();
        final int tooltipTotalWidth = mTooltipView.getWidth() + mTooltipView.getPaddingRight()
                + mTooltipView.getPaddingLeft();
        final int maxLeft = totalSeekbarWidth - tooltipTotalWidth;

        final int minLeft = mSeekBar.getLeft();

        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mTooltipView.getLayoutParams();

        // Clamped to at least minLeft, then to at most maxLeft, so maxLeft wins if the tooltip is
        // wider than the room left. With minLeft 0 and maxLeft 250, a calculated left of -10
        // becomes 0 and one of 300 becomes 250.
        layoutParams.setMargins(Math.min(Math.max(calculatedLeft, minLeft), maxLeft),
                layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        mTooltipView.setLayoutParams(layoutParams);
    }

    /**
     * Update the text of the tooltip to the current seekbar value.
     */
    private void updateTooltipText() {
        final int progress = mSeekBar.getProgress();
        // The current progress indexes mTipValues directly, so it must stay within 0 and length -
        // 1.
        mTooltipView.setText(getString(
                StringResources.levelup_seekbar_tip_selector_tooltip_format, mTipValues[progress]));
    }

    @Override
    public void setTipValue(final int tipValue) {
        updateTooltipPosition();

        // The tip must be one of the provided amounts for binarySearch to return a valid position.
        final int progress = Arrays.binarySearch(mTipValues, tipValue);
        mSeekBar.setProgress(progress);

        selectPercentage(tipValue);
    }

    /**
     * Static accessors let the seek bar listeners reach the tooltip.
     */
    public static TextView getTooltipView(
            final AbstractSeekbarTipSelectorFragment fragment) {
        return fragment.mTooltipView;
    }

    public static void updateTooltipPosition(
            final AbstractSeekbarTipSelectorFragment fragment) {
        fragment.updateTooltipPosition();
    }
}
