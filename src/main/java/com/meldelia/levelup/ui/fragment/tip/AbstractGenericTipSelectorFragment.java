package com.meldelia.levelup.ui.fragment.tip;

/**
 * A tip selector base class that accepts an arbitrary tip amount through
 * {@link #setTipValue(int)} and ignores requests to select a tip percentage.
 */
public abstract class AbstractGenericTipSelectorFragment extends
        AbstractTipSelectorFragment {
    /**
     * Set the tip amount selected.
     *
     * @param tipValue the tip amount to set.
     */
    public abstract void setTipValue(final int tipValue);

    /**
     * Final, so every generic selector clears its tip through setTipValue(0) and never through the
     * inherited selectPercentage(0), which this class turns into a no-op.
     */
    @Override
    public final void selectNone() {
        setTipValue(0);
    }

    /** Ignored. Call {@link #setTipValue(int)} instead. */
    @Override
    @Deprecated
    public final void selectPercentage(final int percent) {
        // Percentage selection is not supported here.
    }

    /** Ignored. Subclasses use {@link #setTipValue(int)} instead. */
    @Override
    @Deprecated
    public final void onTipSelected(final int tipAmount) {
        // Nothing to do.
    }
}
