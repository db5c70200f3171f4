package com.meldelia.levelup.app;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * The camera handler callback used by {@link CameraLoader}.
 */
/* package */final class CameraHandlerCallback implements Handler.Callback {
    /**
     * The loader instance.
     */
    final CameraLoader loader;

    /**
     * Create a new camera handler callback.
     * @param instance the camera loader instance.
     */
    /* package */CameraHandlerCallback(final CameraLoader instance) {
        loader = instance;
    }

    /**
     * @param msg the handler message.
     * @return {@code true}, always.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        // This runs on the shared background thread. Message 0 opens a camera and posts it back,
        // possibly null. Message 1 releases the camera in msg.obj.
        switch (msg.what) {
            case 0:
                // The result goes back through cameraSetHandler so deliverCamera runs on the
                // loader's thread, not this one.
                loader.cameraSetHandler.sendMessage(loader.cameraSetHandler.obtainMessage(
                        0, CameraLoader.openCamera()));
                break;
            case 1:
                final long start = SystemClock.elapsedRealtime();
                ((Camera) msg.obj).release();
                break;
            default:
                // CameraLoader sends only 0 and 1 to this private handler.
                throw new AssertionError();
        }
        return true;
    }
}
