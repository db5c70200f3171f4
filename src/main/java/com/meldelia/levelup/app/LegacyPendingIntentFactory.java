package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * {@link PendingIntent} creation for API versions less than 11, which only uses the final intent
 * of the stack.
 */
/* package */final class LegacyPendingIntentFactory implements PendingIntentFactory {

    @NonNull
    @Override
    public final PendingIntent createPendingIntent(@NonNull final Context context,
            @NonNull final Intent[] intents) {
        // Only the last intent is used, copied so the caller's array is untouched. An empty array
        // throws ArrayIndexOutOfBoundsException.
        final Intent finalIntent = new Intent(intents[intents.length - 1]);
        finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of any existing matching
        // PendingIntent.
        return PendingIntent.getActivity(context, 0, finalIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
