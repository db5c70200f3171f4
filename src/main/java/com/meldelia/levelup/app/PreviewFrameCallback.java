package com.meldelia.levelup.app;

import android.hardware.Camera;

import com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment;

/**
 * A callback that signals the fragment's handler whenever a preview frame arrives.
 */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
    /**
     * The fragment.
     */
    final AbstractScanFragment fragment;
    /**
     * @param scanFragment the fragment.
     */
    public PreviewFrameCallback(final AbstractScanFragment scanFragment) {
        fragment = scanFragment;
    }

    /**
     * @param data the frame data
     * @param cam the camera (unused)
     */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        // The frame bytes are not read here. Each frame only sends an empty message 0 to the
        // fragment's handler.
        AbstractScanFragment.getHandler(fragment).sendEmptyMessage(0);
    }
}
