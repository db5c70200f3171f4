/*
 * Supplies the array resource IDs that NavigationFragment reads to build its navigation adapter
 * and to find the current activity's position.
 */
package com.meldelia.levelup.ui.fragment.navigation;

import com.meldelia.levelup.app.LevelUpArrayResources;

/**
 * Navigation fragment for users who are not eligible for payment.
 */
public final class NotPaymentEligibleNavigationFragment extends NavigationFragment {

    @Override
    public final int getActivityNamesResId() {
        // The host activity's class name must appear in this array, or getCurrentActivityPosition
        // throws AssertionError.
        return LevelUpArrayResources.navigation_not_payment_eligible_activity_names;
    }

    @Override
    protected final int getActivityIconsResId() {
        return LevelUpArrayResources.navigation_payment_eligible_activity_icons;
    }

    @Override
    protected final int getActivityLabelsResId() {
        return LevelUpArrayResources.navigation_payment_eligible_activity_labels;
    }

}
