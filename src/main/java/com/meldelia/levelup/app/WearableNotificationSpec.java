package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Abstract description of a notification's content.
 */
public abstract class WearableNotificationSpec {

    /**
     * @return the icon resource id.
     */
    protected abstract int getIconResId();

    /**
     * @return the title.
     */
    protected abstract CharSequence getTitle();

    /**
     * @return the pending intent to fire.
     */
    protected abstract PendingIntent getContentIntent();

    /**
     * @return any additional data bundled with the notification.
     */
    protected abstract Bundle getExtras();

    /**
     * @return any actions to provide with the notification.
     */
    protected abstract WearableNotificationAction[] getActions();
}
