/*
 * Plays the vibration pattern defined on MainActivity once on the vibrator it is given.
 */
package com.meldelia.levelup.wearable.ui;

import android.os.Vibrator;

/**
 * Vibrates the user's wrist with {@link MainActivity#VIBRATION_PATTERN}.
 */
/* package */final class VibrateRunnable implements Runnable {

    private final MainActivity activity;

    private final Vibrator vibrator;

    VibrateRunnable(final MainActivity activity, final Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void run() {
        // A repeat index of -1 plays the pattern once instead of looping it.
        vibrator.vibrate(MainActivity.VIBRATION_PATTERN, -1);
    }
}
