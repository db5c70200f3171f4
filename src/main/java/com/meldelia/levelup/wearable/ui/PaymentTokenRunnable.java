/*
 * Reads the tip percentages from resources, preloads the codes for the token and the user's color,
 * and creates the pager adapter the first time. It then lets the adapter show the codes; the
 * adapter reports whether they changed, and only then does the watch vibrate.
 */
package com.meldelia.levelup.wearable.ui;

import com.meldelia.levelup.app.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Shows the codes for a payment token in the pager, one per tip percentage, and vibrates when
 * they are new.
 */
/* package */final class PaymentTokenRunnable implements Runnable {

    private final MainActivity activity;

    private final String token;

    PaymentTokenRunnable(final MainActivity activity, final String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void run() {
        // A finishing activity gets no new pages or vibration.
        if (activity.isFinishing()) {
            return;
        }
        final int[] tipPercentages =
                activity.getResources().getIntArray(R.array.levelup_tip_percentages);
        final int color = activity.userColor;
        activity.preloadCodes(token, color, tipPercentages);

        // The adapter is made once and kept on the activity, so later tokens reuse it and its
        // pager.
        if (activity.pagerAdapter == null) {
            activity.pagerAdapter = new CodePagerAdapter(activity,
                    (VerticalViewPager) activity.findViewById(R.id.code_pager));
        }
        if (activity.pagerAdapter.showCodes(token, color, tipPercentages)) {
            activity.vibrate();
        }
    }
}
