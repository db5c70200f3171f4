/*
 * Once the stub has inflated its layout, takes the first child as the activity's pip indicator,
 * gives it the pip drawable and stores it on the activity. It then refreshes the indicator from
 * the pager adapter if codes were already shown.
 */
package com.meldelia.levelup.wearable.ui;

import android.support.wearable.view.WatchViewStub;

import com.meldelia.levelup.app.R;

/**
 * Takes the pip indicator from the inflated stub layout.
 */
/* package */final class IndicatorStubInflatedListener
        implements WatchViewStub.OnLayoutInflatedListener {

    private final MainActivity activity;

    IndicatorStubInflatedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutInflated(final WatchViewStub stub) {
        // The cast requires the inflated layout's first child to be the indicator; any other view
        // there throws ClassCastException.
        final VerticalProgressIndicatorView indicator =
                (VerticalProgressIndicatorView) stub.getChildAt(0);
        indicator.setPipIndicator(
                activity.getResources().getDrawable(R.drawable.levelup_lock_indicator_btn));
        activity.progressIndicator = indicator;
        // The adapter can exist before the layout inflates; without this call the indicator would
        // stay empty until the next page change or code update.
        if (activity.pagerAdapter != null) {
            activity.pagerAdapter.updateIndicator();
        }
    }
}
