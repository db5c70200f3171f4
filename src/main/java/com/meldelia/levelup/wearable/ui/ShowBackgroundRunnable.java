/*
 * Sets the activity window's background to the given bitmap, wrapped in a drawable that uses the
 * activity's resources, or clears it when the bitmap is null.
 */
package com.meldelia.levelup.wearable.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Shows a background image behind the codes, or none.
 */
/* package */final class ShowBackgroundRunnable implements Runnable {

    private final MainActivity activity;

    private final Bitmap background;

    ShowBackgroundRunnable(final MainActivity activity, final Bitmap background) {
        this.activity = activity;
        this.background = background;
    }

    @Override
    public void run() {
        // Passing null removes any earlier background instead of leaving it shown.
        activity.getWindow().setBackgroundDrawable(background == null ? null
                : new BitmapDrawable(activity.getResources(), background));
    }
}
