package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.ui.fragment.AbstractLevelUpCodeFragment;
import com.meldelia.levelup.ui.fragment.tip.AbstractSeekbarTipSelectorFragment;

/**
 * Implementation of {@link AbstractSeekbarTipSelectorFragment}, to display tip information.
 */
public final class LevelUpCodeActivity$TipSelectorFragmentImpl extends AbstractSeekbarTipSelectorFragment {
    @Override
    public final void setTipValue(final int value) {
        // The seekbar selector's own state is updated before the code fragment gets the tip.
        super.setTipValue(value);

        // The instance of the fragment managing the barcode data.
        final AbstractLevelUpCodeFragment barcodeFragment =
                (AbstractLevelUpCodeFragment) getFragmentManager().findFragmentByTag(LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());
        // Requires the code fragment to be attached under its class-name tag. The value is a
        // percentage, e.g. 15 becomes a 15% tip.
        barcodeFragment.setTip(new PercentageTip(value));
    }
}
