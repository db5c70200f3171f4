package com.meldelia.levelup.app;

import android.hardware.Camera;

import java.util.List;

/**
 * A helper class holding the camera and its preview state.
 */
final class CameraHelper {

    /**
     * The camera managed by this helper.
     */
    /* package */Camera camera;

    /**
     * A list of supported preview sizes.
     */
    /* package */List<Camera.Size> supportedPreviewSizes;

    /**
     * Whether the preview is currently running.
     */
    /* package */boolean previewStarted;

    /**
     * Stop the preview.
     */
    public void stopPreview() {
        // Stopping is a no-op unless a preview was started, so updatePreview can call it whenever
        // the surface is not ready.
        if (previewStarted) {
            if (camera != null) {
                // The frame callback is removed first so no further callbacks arrive for the
                // stopped preview.
                camera.setPreviewCallback(null);
                camera.stopPreview();
            }
            // The flag is cleared even when camera is null, so a later updatePreview can start a
            // preview again.
            previewStarted = false;
        }
    }

    /**
     * @return a string describing the state of the camera helper
     */
    @Override
    public String toString() {
        return String.format("CameraHelper [mCamera=%s, mSupportedPreviewSizes=%s, mIsPreviewStarted=%s]",
                        camera,
                        supportedPreviewSizes,
                        previewStarted);
    }
}
