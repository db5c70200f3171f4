package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A {@link SeekBar} that gives its thumb drawable, to place a tooltip over the thumb.
 */
public final class SupportSeekBar extends SeekBar {

    /**
     * The thumb drawable.
     */
    private Drawable thumb;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public SupportSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThumb(final Drawable newThumb) {
        super.setThumb(newThumb);
        thumb = newThumb;
    }

    @Override
    public Drawable getThumb() {
        return thumb;
    }
}
