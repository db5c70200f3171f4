/*
 * Hosts the tip selector view and relays tip choices between it and the code screen. The view
 * reports selections through a TipSelectorListener, which is bound in onViewCreated and cleared in
 * onDestroyView. Selected tips go to whichever fragment is registered under the code fragment's
 * class-name tag. selectPercentage pushes a percentage both to the base class and into the view.
 */
package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.TipChangedListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.TipSelectorListener;
import com.meldelia.levelup.app.ui.view.tip.TipSelector;
import com.meldelia.levelup.ui.fragment.tip.AbstractTipSelectorFragment;
import com.meldelia.levelup.ui.activity.LevelUpCodeActivity$LevelUpCodeFragmentImpl;

/**
 * The tip selector UI fragment.
 */
public final class TipSelectorFragmentImpl extends AbstractTipSelectorFragment {

    /**
     * The tip selector view.
     */
    private TipSelector tipSelector;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.fragment_tip_selector, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipSelector = (TipSelector) view.findViewById(LevelUpViewIds.code_screen_tip_selector);

        tipSelector.setListener(new TipSelectorListener(this));
    }

    @Override
    public final void onDestroyView() {
        // Clearing the listener before the view is torn down drops the view's reference to this
        // fragment, so selections stop reaching a fragment without a view.
        tipSelector.setListener(null);
        super.onDestroyView();
    }

    @Override
    public final void selectPercentage(final int percentage) {
        super.selectPercentage(percentage);
        tipSelector.setSelectedTipPercent(percentage);
    }

    @Override
    public final void onTipSelected(final int selectedTipPercent) {
        final TipChangedListener codeFragment =
                (TipChangedListener) getFragmentManager().findFragmentByTag(
                        LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());
        // The code fragment may be absent from the fragment manager; in that case the selection is
        // not forwarded.
        if (codeFragment != null) {
            codeFragment.onTipChanged(selectedTipPercent);
        }
    }
}
