package com.meldelia.levelup.app;

import android.os.Handler;
import android.os.Message;
import com.google.zxing.Result;

/**
 * A callback for receiving decode results for QR codes.
 */
/* package */final class DecodeResultCallback implements Handler.Callback {

    /**
     * The callback.
     */
    final DecodeLoaderCallbacks loaderCallbacks;

    /**
     * Create a new callback.
     * @param callbacks the callback managers
     */
    /* package */DecodeResultCallback(final DecodeLoaderCallbacks callbacks) {
        loaderCallbacks = callbacks;
    }

    /**
     * @param msg the message
     * @return {@code true}, always
     */
    @Override
    public boolean handleMessage(final Message msg) {
        // Results that arrive while the fragment is not resumed are discarded, not queued for
        // later.
        if (loaderCallbacks.fragment.isResumed()) {
            loaderCallbacks.fragment.handleScanResult((Result) msg.obj);
        }
        // Returning true keeps the Handler from running its own handleMessage.
        return true;
    }
}
