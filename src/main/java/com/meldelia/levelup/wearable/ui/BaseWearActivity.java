package com.meldelia.levelup.wearable.ui;

import android.app.Activity;

/**
 * Base activity of the watch app's screens.
 */
public abstract class BaseWearActivity extends Activity {

    /**
     * Called each time the activity is resumed and ready for the user.
     */
    protected void onActivityReady() {
        // Subclasses start their own work.
    }

    @Override
    protected void onResume() {
        super.onResume();
        onActivityReady();
    }
}
