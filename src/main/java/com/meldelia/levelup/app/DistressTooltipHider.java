package com.meldelia.levelup.app;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.meldelia.levelup.app.ui.fragment.DistressTooltipFragment;

/**
 * Task to hide the distress tooltip.
 */
public final class DistressTooltipHider implements Runnable {

    /**
     * Fragment to hide tooltips on.
     */
    final DistressTooltipFragment mFragment;

    /**
     * Create a new DistressTooltipHider instance.
     *
     * @param fragment fragment that contains the tooltip.
     */
    DistressTooltipHider(final DistressTooltipFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        // The hider runs either after the fade-out delay or straight away on a click, and does the
        // same work both times.
        final View willEarnTooltipView = ViewFinder.findRequiredView(mFragment.getView(), LevelUpViewIds.distress_tooltip);
        willEarnTooltipView.startAnimation(AnimationUtils.loadAnimation(mFragment.getActivity(), AnimationResources.fade_out));
        // INVISIBLE rather than GONE keeps the tooltip's space in the layout. The fade-out started
        // above still plays on the invisible view.
        willEarnTooltipView.setVisibility(View.INVISIBLE);
    }
}
