package com.meldelia.levelup.app;

import android.os.Handler;
import android.os.Message;
import com.google.zxing.Result;

/**
 * A callback for receiving decode results for QR codes and returning frame buffers to the camera.
 */
/* package */final class PreviewHandlerCallback implements Handler.Callback {

    /**
     * The preview loader.
     */
    final PreviewLoader loader;

    /**
     * Create a new callback.
     * @param previewLoader the loader to use
     */
    /* package */PreviewHandlerCallback(final PreviewLoader previewLoader) {
        loader = previewLoader;
    }

    /**
     * @param msg the message
     * @return {@code true}, always
     */
    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                // Decode results that arrive after the loader stopped are dropped.
                if (loader.isStarted()) {
                    loader.deliverDecodeResult((Result) msg.obj);
                }
                break;
            case 1:
                // Buffers go back to the camera only while started. After a stop they are
                // discarded, and onForceLoad adds a fresh one.
                if (loader.isStarted()) {
                    loader.camera.addCallbackBuffer((byte[]) msg.obj);
                }
                break;
            default:
                throw new AssertionError();
        }
        return true;
    }
}
