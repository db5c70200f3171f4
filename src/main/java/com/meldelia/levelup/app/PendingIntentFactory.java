package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Interface definition for {@link PendingIntent} creation objects.
 *
 */
public interface PendingIntentFactory {
    /**
     * Create a {@link PendingIntent} for the specified {@link Context} and {@link Intent}s.
     *
     * @param context Application context in which to create the intent.
     * @param intents The array of intents which make up this backstack.
     * @return a new instance of a {@link PendingIntent}.
     */
    PendingIntent createPendingIntent(final Context context,
            final Intent[] intents);
}
