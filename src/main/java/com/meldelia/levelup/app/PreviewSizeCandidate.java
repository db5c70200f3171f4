package com.meldelia.levelup.app;

/**
 * A pair of width and height values for a potential preview size.
 */
public final class PreviewSizeCandidate {

    /**
     * The height.
     */
    public final int height;

    /**
     * The ratio delta between this candidate's size and the view's size.
     */
    public final float ratioDelta;

    /**
     * Resolution delta between this candidate's size and that of the view.
     */
    final int resolutionDelta;

    /**
     * The width.
     */
    public final int width;

    /**
     * The area.
     */
    public final int area;

    /**
     * @param w the width
     * @param h the height
     * @param viewWidth the width of the surface view for the camera preview
     * @param viewHeight the height of the surface view for the camera preview
     */
    public PreviewSizeCandidate(final int w, final int h, final int viewWidth, final int viewHeight) {
        width = w;
        height = h;
        area = w * h;

        // The view's ratio: for example, 1080x1920 gives 0.5625. onMeasure rejects a zero height
        // before this runs.
        final float widthHeightRatio = (float) viewWidth / (float) viewHeight;

        final float ratioUpright = (float) width / (float) height;
        // For example, a 1920x1080 candidate gives 1.778 upright and 0.5625 rotated, so its delta
        // against a 1080x1920 view is 0.
        final float ratioRotated = (float) height / (float) width;

        // Compare the view's ratio against the candidate in both orientations.
        final float deltaUpright = Math.abs(widthHeightRatio - ratioUpright);
        final float deltaRotated = Math.abs(widthHeightRatio - ratioRotated);

        ratioDelta = Math.min(deltaRotated, deltaUpright);
        // The sum of the sides minus the view's sum, negative for smaller sizes. 1920x1080 against
        // a 1080x1920 view gives 0.
        resolutionDelta = (h + w) - (viewHeight + viewWidth);
    }

    /**
     * @return a string describing the size and its deltas
     */
    @Override
    public String toString() {
        return String.format("PreviewSize [mWidth=%s, mHeight=%s, mRatioDelta=%s, mResolutionDelta=%s]",
                        width,
                        height,
                        ratioDelta,
                        resolutionDelta);
    }
}
