package com.meldelia.levelup.app;

import android.os.Handler;

/**
 * Deferred layout handler for {@code AdapterView2}.
 */
final class DeferredLayoutHandler extends Handler implements Runnable {
    /**
     * Parent adapter view2.
     */
    final AdapterView2 owner;
    
    /**
     * Create a new {@code DeferredLayoutHandler} for the given {@code
     * AdapterView2}.
     * 
     * @param value The {@code AdapterView2} that will be given this handler.
     */
    private DeferredLayoutHandler(final AdapterView2 value) {
        owner = value;
    }

    @Override
    public void run() {
        if (owner.dataChanged) {
            // Data has changed between when this was posted and now.
            // Post ourselves and try again later.
            post(this);
        } else {
            AdapterView2.layoutChildren(owner);
        }
    }
}
