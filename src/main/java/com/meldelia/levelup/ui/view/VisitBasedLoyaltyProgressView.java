package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelia.levelup.app.LevelUpArrayResources;
import com.meldelia.levelup.app.LoyaltyProgress;
import com.meldelia.levelup.app.VisitBasedLoyaltyProgressListener;
import com.meldelia.levelup.app.CampaignVisits;

/**
 * Shows the user's visits in a visit-based loyalty campaign: the image of the visits made and the
 * savings over them.
 */
public final class VisitBasedLoyaltyProgressView extends TextView implements VisitBasedLoyaltyProgressListener {

    /**
     * The visits, received before the loyalty.
     */
    private CampaignVisits mVisits;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public VisitBasedLoyaltyProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCampaignVisits(final CampaignVisits event) {
        mVisits = event;
        final TypedArray images = getResources().obtainTypedArray(
                LevelUpArrayResources.levelup_visit_based_loyalty_progress_level_drawables);
        try {
            setCompoundDrawablesWithIntrinsicBounds(0,
                    images.getResourceId(event.getLevel(images.length()), 0), 0, 0);
        } finally {
            images.recycle();
        }
    }

    @Override
    public void onLoyaltyProgress(final LoyaltyProgress result) {
        if (null != mVisits) {
            setText(result.getSavingsText(mVisits.getVisits()));
        }
    }
}
