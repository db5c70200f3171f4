package com.meldelia.levelup.app;

import com.actionbarsherlock.app.ActionBar;
import com.meldelia.levelup.ui.activity.RewardsActivity;
import android.support.v4.view.ViewPager;

public final class NavigationItemSelector extends ViewPager.SimpleOnPageChangeListener {

    /**
     * Activity.
     */
    final RewardsActivity mActivity;

    /**
     * Action bar.
     */
    final ActionBar mBar;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     * @param bar action bar used to set selected navigation item.
     */
    public NavigationItemSelector(final RewardsActivity activity, final ActionBar bar) {
        mActivity = activity;
        mBar = bar;
    }

    @Override
    public void onPageSelected(final int position) {
        // Keeps the action bar selection in step with the pager. Page positions must match
        // navigation item indices one to one.
        mBar.setSelectedNavigationItem(position);
    }
}
