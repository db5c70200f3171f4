package com.meldelia.levelup.ui.fragment.tip;

import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.CoreLibFlags;
import com.meldelia.levelup.app.TipAmountsProvider;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.model.tip.Tip;

/**
 * A {@link Fragment} base class that displays a tip selection option.
 */
@Deprecated
public abstract class AbstractTipSelectorFragment extends Fragment {
    /**
     * Call this when a tip percentage is selected.
     *
     * @param percentValue the percentage selected.
     */
    public void selectPercentage(final int percentValue) {
        // The percentage is wrapped in a PercentageTip, and subclasses receive that tip's value,
        // not the raw argument.
        final Tip<PercentageTip> percentageTip = new PercentageTip(percentValue);

        // The tip is saved only when the recording flag is on, but the callback runs either way.
        if (CoreLibFlags.recordTips) {
            TipAmountsProvider.saveTip(getActivity(), percentageTip);
        }

        onTipSelected(percentageTip.getValue());
    }

    /**
     * Call this when no tip is selected.
     */
    public void selectNone() {
        // Treats no tip as 0 percent unless a subclass overrides this.
        selectPercentage(0);
    }

    /**
     * Calling this should prompt the Fragment to back-out of its UI.
     *
     * @return true if the Fragment handled the back press.
     */
    public boolean onBackPressed() {
        // By default the back press is not handled.
        return false;
    }

    /**
     * Called when a tip is selected.
     *
     * @param tipPercent value of the selected tip.
     */
    public abstract void onTipSelected(final int tipPercent);
}
