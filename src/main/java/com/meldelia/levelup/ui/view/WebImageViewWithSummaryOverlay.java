package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

/**
 * A {@link WebImageViewWithOverlay} with a line of summary text (e.g. the credit available) in its
 * bottom right corner.
 */
public class WebImageViewWithSummaryOverlay extends WebImageViewWithOverlay {

    /**
     * The summary text.
     */
    private final TextView mOverlayText;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public WebImageViewWithSummaryOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mOverlayText = new TextView(context);
        mOverlayText.setTextAppearance(context, android.R.style.TextAppearance_Medium_Inverse);
        addView(mOverlayText, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * @param text the summary text.
     */
    public void setOverlayText(final CharSequence text) {
        mOverlayText.setText(text);
    }

    /**
     * @param url the URL of the image.
     * @param imageLoader the loader to fetch it with.
     */
    public void setImageUrl(final String url, final ImageLoader imageLoader) {
        getWebImageView().setImageUrl(url, imageLoader);
    }
}
