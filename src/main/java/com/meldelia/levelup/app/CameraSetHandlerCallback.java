package com.meldelia.levelup.app;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands cameras opened on the background thread back to the camera loader.
 */
/* package */final class CameraSetHandlerCallback implements Handler.Callback {
    /**
     * The loader instance.
     */
    final CameraLoader loader;

    /**
     * Create a new CameraSetHandlerCallback.
     * @param instance the camera loader
     */
    /* package */CameraSetHandlerCallback(final CameraLoader instance) {
        loader = instance;
    }

    /**
     * @param msg the handler message
     * @return {@code true}, always
     */
    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
        case 0:
            // This runs on the thread that created the loader. deliverCamera keeps the camera, or
            // posts it back for release if the loader has since stopped.
            loader.deliverCamera((Camera) msg.obj);
            return true;
        default:
            throw new AssertionError();
        }
    }

}
