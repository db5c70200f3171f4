package com.meldelia.levelup.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

/**
 * From API 11 on, a pending intent can start a whole task stack: each intent of the stack
 * becomes an activity, the last one on top.
 */
/* package */final class HoneycombPendingIntentFactory implements PendingIntentFactory {

    @NonNull
    @Override
    public final PendingIntent createPendingIntent(@NonNull final Context context,
            @NonNull final Intent[] intents) {
        final Intent[] stack = new Intent[intents.length];
        for (int i = 0; i < intents.length; i++) {
            stack[i] = new Intent(intents[i]);
        }
        // The root starts a fresh task above the home screen; the others stack on it.
        stack[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The stack is fixed here; nobody fills the intents in later.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getActivities(context, 0, stack, flags);
    }
}
