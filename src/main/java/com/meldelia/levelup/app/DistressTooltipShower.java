package com.meldelia.levelup.app;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.meldelia.levelup.app.ui.fragment.DistressTooltipFragment;

/**
 * Task to reveal the tooltip help if called at the appropriate time.
 */
public final class DistressTooltipShower implements Runnable {

    /**
     * Fragment to access helpers on.
     */
    final DistressTooltipFragment mFragment;

    /**
     * The current count index.
     */
    private final int mIndex;

    /**
     * Create a new DistressTooltipShower instance.
     *
     * @param fragment fragment to work with.
     * @param index the current count index.
     */
    public DistressTooltipShower(final DistressTooltipFragment fragment, final int index) {
        mFragment = fragment;
        mIndex = index;
    }

    /**
     * Each run advances the stored count before showing the tooltip, so the next shower created
     * reads the following index.
     */
    @Override
    public void run() {
        final int index = mIndex;

        // The count is saved as a decimal string of index plus one; for example, index 2 stores
        // "3".
        PreferenceStore.putValue(Preconditions.checkNotNull(mFragment.getActivity()),
                true,
                "com.meldelia.levelup.app.storage.preference.int_distress_count_index",
                Integer.toString(index + 1));

        final View distressTooltipView = ViewFinder.findRequiredView(mFragment.getView(), LevelUpViewIds.distress_tooltip);
        distressTooltipView.setVisibility(View.VISIBLE);
        distressTooltipView.startAnimation(AnimationUtils.loadAnimation(mFragment.getActivity(), AnimationResources.fade_in));
        // The hider must be stored before the click listener and the delayed post are set up,
        // because both read it back through getHideTask.
        DistressTooltipFragment.setHideTask(mFragment, new DistressTooltipHider(mFragment));
        distressTooltipView.setOnClickListener(new DistressTooltipClickListener(this));
        DistressTooltipFragment.getHandler(mFragment).postDelayed(DistressTooltipFragment.getHideTask(mFragment), DistressTooltipFragment.getFadeOutDelay(mFragment));

    }
}
