package com.meldelia.levelup.app;

import android.os.Handler;
import android.os.Message;

import com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment;

/**
 * Starts the decode loader when the fragment's handler is signalled.
 */
public final class LoaderInitHandler implements Handler.Callback {
    /**
     * The fragment.
     */
    final AbstractScanFragment fragment;

    /**
     * @param scanFragment the fragment.
     */
    public LoaderInitHandler(final AbstractScanFragment scanFragment) {
        fragment = scanFragment;
    }

    /**
     * @param msg the handler message.
     * @return {@code true}, always.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        // Only message 0 starts the decode loader, under ID 1. Any other what value is ignored but
        // still reported as handled.
        switch (msg.what) {
            case 0:
                // Start the decode loader.
                fragment.getLoaderManager().initLoader(1,
                        null,
                        new DecodeLoaderCallbacks(fragment));
                break;
            default:
        }

        // Returning true marks every message as handled, so the Handler's own handleMessage never
        // runs.
        return true;
    }
}
