package com.meldelia.levelup.app;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * A rendered code: the bitmap with one pixel per module, the width of the code's corner finder
 * pattern and the width of the quiet zone around the code, both in modules.
 */
public final class RenderedCode {

    /**
     * The code, one pixel per module, quiet zone included.
     */
    @NonNull
    public final Bitmap bitmap;

    /**
     * The width of the top-left finder pattern, in modules.
     */
    public final int borderWidth;

    /**
     * The width of the quiet zone left of the code, in modules.
     */
    public final int borderX;

    /**
     * @param bitmap the code, one pixel per module.
     * @param borderWidth the width of the top-left finder pattern.
     * @param borderX the width of the quiet zone.
     */
    public RenderedCode(@NonNull final Bitmap bitmap, final int borderWidth, final int borderX) {
        this.bitmap = Preconditions.checkNotNull(bitmap, "bitmap");
        this.borderWidth = borderWidth;
        this.borderX = borderX;
    }
}
