package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.levelup.app.LevelUpColorResources;

/**
 * A {@link WebImageView} with a title over its bottom edge.
 */
public class WebImageViewWithOverlay extends FrameLayout {

    /**
     * The image.
     */
    private final WebImageView mWebImageView;

    /**
     * The title over the image.
     */
    private final TextView mOverlayTitle;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public WebImageViewWithOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mWebImageView = new WebImageView(context);
        mWebImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mWebImageView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mOverlayTitle = new TextView(context);
        mOverlayTitle.setTextAppearance(context, android.R.style.TextAppearance_Large_Inverse);
        mOverlayTitle.setTextColor(
                getResources().getColor(LevelUpColorResources.levelup_web_image_overlay_text_color));
        mOverlayTitle.setBackgroundResource(
                LevelUpColorResources.levelup_web_image_view_overlay_bar_color);
        addView(mOverlayTitle, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    /**
     * @return the image.
     */
    public WebImageView getWebImageView() {
        return mWebImageView;
    }

    /**
     * @param title the title over the image.
     */
    public void setOverlayTitle(final CharSequence title) {
        mOverlayTitle.setText(title);
    }
}
