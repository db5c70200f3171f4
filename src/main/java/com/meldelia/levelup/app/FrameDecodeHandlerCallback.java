package com.meldelia.levelup.app;

import android.os.Handler;
import android.os.Message;
import com.google.zxing.Result;

/**
 * A callback called by the preview loader's handler thread to decode and return a frame.
 */
/* package */final class FrameDecodeHandlerCallback implements Handler.Callback {
    /**
     * The preview loader instance.
     */
    final PreviewLoader loader;

    /**
     * The decoder.
     */
    private final QrCodeDecoder decoder;

    /**
     * Create a new frame decode callback.
     * @param previewLoader the loader
     */
    /* package */FrameDecodeHandlerCallback(final PreviewLoader previewLoader) {
        loader = previewLoader;
        decoder = new QrCodeDecoder();
    }

    /**
     * @param msg the message.
     * @return {@code true}, always
     */
    @Override
    public boolean handleMessage(final Message msg) {
        // This runs on the decoder thread. arg1 and arg2 carry the width and height set by
        // PreviewFrameBufferCallback.
        switch (msg.what) {
        case 0:
            final byte[] frameData = (byte[]) msg.obj;
            final int width = msg.arg1;
            final int height = msg.arg2;

            // The finally block returns the buffer even if decode throws. Without it the only
            // callback buffer is lost and frames stop arriving.
            try {
                final Result result = decoder.decode(frameData, width, height);
                // A null result means nothing was decoded from this frame, so only the buffer is
                // sent back.
                if (result != null) {
                    loader.resultHandler.sendMessage(loader.resultHandler.obtainMessage(
                            0, result));
                }
            } finally {
                // Hand the buffer back so the camera can reuse it.
                loader.resultHandler.sendMessage(loader.resultHandler.obtainMessage(
                        1, msg.obj));
            }
            break;
        default:
            throw new AssertionError();
        }
        return true;
    }
}
