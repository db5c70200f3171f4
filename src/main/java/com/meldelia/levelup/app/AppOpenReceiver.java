package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Answers the "is the app open" check while a screen is in the foreground.
 * <p>
 * A sender that wants to know whether the user is looking at the app (for example before
 * showing a notification) sends an ordered broadcast with the action
 * {@link #ACTION_CHECK_IS_APP_OPEN}, limited to receivers holding the permission
 * {@code <package>.permission.CHECK_IS_APP_OPEN}, with the initial result code
 * {@link Activity#RESULT_CANCELED}. A resumed screen has this receiver registered, which sets
 * the result code to {@link Activity#RESULT_OK}: the app is open.
 */
public final class AppOpenReceiver extends BroadcastReceiver {

    /**
     * The action of the "is the app open" check.
     */
    public static final String ACTION_CHECK_IS_APP_OPEN =
            "com.meldelia.levelup.push.intent.ACTION_CHECK_IS_APP_OPEN";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (ACTION_CHECK_IS_APP_OPEN.equals(intent.getAction()) && isOrderedBroadcast()) {
            setResultCode(Activity.RESULT_OK);
        }
    }
}
