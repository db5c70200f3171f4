package com.meldelia.levelup.app;

import android.view.SurfaceHolder;

/**
 * {@link SurfaceHolder.Callback} that tracks whether the surface of the owning
 * {@link CameraPreview} is ready.
 */
final class SurfaceReadyCallback implements SurfaceHolder.Callback {
    /**
     * Whether or not the Surface's {@link android.view.SurfaceHolder} is available yet.
     */
    boolean mSurfaceReady;

    /**
     * The owning {@link CameraPreview}.
     */
    final CameraPreview mSurfaceOwner;

    /**
     * Create a new {@code SurfaceReadyCallback}.
     *
     * @param overlay the owning {@link CameraPreview}.
     */
    /* package */SurfaceReadyCallback(final CameraPreview overlay) {
        mSurfaceOwner = overlay;
    }

    /**
     * The surface was created.
     *
     * @param holder the surface holder of the {@link android.view.SurfaceView}.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // empty.
    }

    /**
     * The surface changed.
     *
     * @param holder the surface holder of the {@link android.view.SurfaceView}.
     * @param format the format of the SurfaceView.
     * @param width the new width of the SurfaceView.
     * @param height the new height of the SurfaceView.
     */
    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width,
            final int height) {
        // The surface counts as ready only once its size is reported, not on creation, so the
        // owner never sees a ready surface without a known format and size.
        mSurfaceReady = true;

        // The layout request comes after the flag is set, so the owner's layout pass sees the
        // ready surface.
        mSurfaceOwner.requestLayout();
    }

    /**
     * The surface was destroyed.
     *
     * @param holder the surface holder of the {@link android.view.SurfaceView}.
     */
    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        mSurfaceReady = false;

        // The flag is cleared first so that updatePreview sees the surface as gone.
        mSurfaceOwner.updatePreview();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String toString() {
        return String.format("SurfaceHolderCallbackImpl [mIsSurfaceReady=%s]", //$NON-NLS-1$
                Boolean.valueOf(mSurfaceReady));
    }
}
