/*
 * A captioned preference view that changes only its layout and caption view id, using the layout
 * that places the caption text on the right. The constructors pass straight to the superclass.
 */
package com.meldelia.levelup.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelia.levelup.app.CaptionedPreferenceView;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.LayoutIds;

/**
 * A captioned preference that uses the layout with the text on the right.
 */
public class PreferenceWithRightSummary
        extends
        CaptionedPreferenceView {

    public PreferenceWithRightSummary(final Context context) {
        super(context);
    }

    public PreferenceWithRightSummary(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public PreferenceWithRightSummary(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        // This is the layout with the caption text on the right.
        return LayoutIds.preference_with_right_text;
    }

    @Override
    protected int getCaptionId() {
        // This id must name a view in the layout returned by getLayoutResourceId.
        return LevelUpViewIds.preference_caption_text;
    }
}
