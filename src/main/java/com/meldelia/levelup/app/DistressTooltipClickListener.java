package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.app.ui.fragment.DistressTooltipFragment;

/**
 * Click listener for the distress tooltip view.
 */
final class DistressTooltipClickListener implements View.OnClickListener {

    /**
     * Shower instance.
     */
    final DistressTooltipShower mShower;

    /**
     * Create a new DistressTooltipClickListener instance.
     *
     * @param shower shower instance to work with.
     */
    DistressTooltipClickListener(final DistressTooltipShower shower) {
        mShower = shower;
    }

    @Override
    public void onClick(final View v) {
        // The pending delayed hide is removed before the same task is posted to run at once, so a
        // click hides the tooltip only once.
        DistressTooltipFragment.getHandler(mShower.mFragment).removeCallbacks(DistressTooltipFragment.getHideTask(mShower.mFragment));
        DistressTooltipFragment.getHandler(mShower.mFragment).post(DistressTooltipFragment.getHideTask(mShower.mFragment));
    }
}
