package com.meldelia.levelup.wearable.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the watch screen on while the user looks at the codes: message 1 (interaction) keeps it
 * on, message 0 (timeout, {@link #AMBIENT_TIMEOUT_MS} after the last interaction) lets the watch
 * go ambient, message 2 (paused) stops both.
 */
/* package */final class InteractionHandler extends Handler {

    /**
     * Time after the last interaction before the screen may go ambient.
     */
    static final long AMBIENT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    private final MainActivity activity;

    InteractionHandler(final MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 0:
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 2:
                removeMessages(0);
                removeMessages(1);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            default:
                break;
        }
    }
}
