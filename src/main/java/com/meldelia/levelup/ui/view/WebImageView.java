package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * An image view that shows the image at a URL, fetched with an image loader
 * ({@link #setImageUrl(String, com.android.volley.toolbox.ImageLoader)}).
 */
public class WebImageView extends NetworkImageView {

    /**
     * @param context the context.
     */
    public WebImageView(final Context context) {
        super(context);
    }

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public WebImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
