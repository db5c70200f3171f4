package com.meldelia.levelup.app;

import android.hardware.Camera;

/**
 * The camera callback used by the {@link PreviewLoader} to handle individual frame buffers.
 */
/* package */final class PreviewFrameBufferCallback implements Camera.PreviewCallback {
    /**
     * The preview loader.
     */
    final PreviewLoader loader;

    /**
     * The last frame size.
     */
    private Camera.Size lastSize;

    /**
     * Create a new buffer callback.
     * @param cameraLoader the loader
     */
    /* package */PreviewFrameBufferCallback(final PreviewLoader cameraLoader) {
        loader = cameraLoader;
    }

    /**
     * Handle a frame buffer.
     * @param data the frame data, or {@code null}
     * @param cameraObj the camera for this thread
     */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera cameraObj) {
        // The preview size is read once and cached, so getParameters is not called on every frame.
        if (data != null) {
            if (lastSize == null) {
                lastSize = cameraObj.getParameters().getPreviewSize();
            }

            // The buffer is not re-added here. It returns to the camera through resultHandler
            // after decoding.
            loader.decodeHandler.sendMessage(loader.decodeHandler.obtainMessage(
                    0, lastSize.width, lastSize.height, data));
        } else {
            // No frame data: refresh the cached size and supply a new buffer.
            lastSize = cameraObj.getParameters().getPreviewSize();
            // The buffer is sized from the current parameters, so a changed preview size gets a
            // matching buffer.
            cameraObj.addCallbackBuffer(new byte[PreviewLoader.getBufferSize(cameraObj)]);
        }
    }
}
