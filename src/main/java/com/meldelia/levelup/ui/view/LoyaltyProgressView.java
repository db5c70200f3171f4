package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelia.levelup.app.LevelUpArrayResources;
import com.meldelia.levelup.app.LoyaltyProgress;
import com.meldelia.levelup.app.LoyaltyProgressListener;

/**
 * Shows the progress of a loyalty toward its next reward: the image of its level, the percentage
 * and the spend still needed.
 */
public final class LoyaltyProgressView extends TextView implements LoyaltyProgressListener {

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public LoyaltyProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLoyaltyProgress(final LoyaltyProgress result) {
        final TypedArray images = getResources().obtainTypedArray(
                LevelUpArrayResources.levelup_loyalty_progress_level_drawables);
        try {
            setCompoundDrawablesWithIntrinsicBounds(0,
                    images.getResourceId(result.getLevel(images.length()), 0), 0, 0);
        } finally {
            images.recycle();
        }
        setText(result.getProgressText() + '\n' + result.getRemainingText());
    }
}
