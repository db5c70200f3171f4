/*
 * Stand-in for the crash-reporting service (Crashlytics): nothing is sent anywhere. What the app
 * reports is written to the log, so that the app's calls run.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {

    private static final String TAG = "CrashReporter";

    private CrashReporter() {
    }

    public static void start(final Context context) {
        Log.i(TAG, "crash reporting started for " + context.getPackageName());
    }

    public static void log(final String message) {
        Log.i(TAG, message);
    }

    public static void logException(final Throwable error) {
        Log.e(TAG, "reported", error);
    }

    public static void setUserEmail(final String email) {
        Log.i(TAG, "user email: " + email);
    }

    public static void setUserIdentifier(final String identifier) {
        Log.i(TAG, "user identifier: " + identifier);
    }
}
