package com.meldelia.levelup.core.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meldelia.levelup.app.CodeLoadListener;
import com.meldelia.levelup.app.RenderedCode;

/**
 * Shows a QR code, scaled to the view with sharp modules.
 */
public final class LevelUpCodeView extends ImageView {

    /**
     * Told when a new code is shown.
     */
    @Nullable
    private CodeLoadListener onCodeLoadListener;

    /**
     * @param context the context.
     * @param attrs the layout attributes.
     */
    public LevelUpCodeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * @param listener told when a new code is shown, or null.
     */
    public void setOnCodeLoadListener(@Nullable final CodeLoadListener listener) {
        onCodeLoadListener = listener;
    }

    /**
     * Shows the code for a text.
     *
     * @param data the text of the code.
     * @param provider renders the code, or gives it from its cache.
     */
    public void loadCode(@NonNull final String data, @NonNull final LevelUpCodeLoader provider) {
        final RenderedCode code = provider.getCode(data);
        final BitmapDrawable drawable = new BitmapDrawable(getResources(), code.bitmap);
        // One pixel per module: scaled without filtering, the modules keep sharp edges.
        drawable.setFilterBitmap(false);
        setImageDrawable(drawable);

        if (null != onCodeLoadListener) {
            onCodeLoadListener.onCodeLoaded(data);
        }
    }
}
