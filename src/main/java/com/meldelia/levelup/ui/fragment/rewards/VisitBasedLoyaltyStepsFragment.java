/*
 * Supplies a static content view for the visit-based loyalty steps: it only inflates its layout
 * and keeps no loaders, listeners or state of its own beyond what AbstractContentFragment
 * provides.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;

public final class VisitBasedLoyaltyStepsFragment extends
        AbstractContentFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_visit_based_loyalty_steps, container, false);
    }
}
