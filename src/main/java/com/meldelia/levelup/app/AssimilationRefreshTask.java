package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

/**
 * Task that loads the campaign of an assimilation fragment.
 */
public final class AssimilationRefreshTask implements Runnable {

    /**
     * Assimilation Fragment to refresh.
     */
    final AbstractAssimilationFragment fragment;

    /**
     * The Constructor for the AssimilationRefreshTask.
     *
     * @param f The fragment.
     */
    public AssimilationRefreshTask(final AbstractAssimilationFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        // Loading starts whenever the task runs; there is no lifecycle check here.
        AbstractAssimilationFragment.loadCampaign(fragment);
    }
}
