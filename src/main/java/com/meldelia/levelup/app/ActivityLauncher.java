package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.Toast;
import android.support.v4.app.NavUtils;

/**
 * Launches activities.
 */
public final class ActivityLauncher {

    /**
     * Name of the activity that we came from.
     * <p>
     * Only used when {@link CoreLibFlags#DEBUG} is {@code true}.
     */
    /* package */static volatile ComponentName activityComponent;

    /**
     * Name of the activity that we were launching.
     * <p>
     * Only used when {@link CoreLibFlags#DEBUG} is {@code true}.
     */
    /* package */static volatile ComponentName intentComponent;

    /**
     * If set, the components are only recorded and no activity is started.
     */
    /* package */static volatile boolean componentsRecorded;

    /**
     * Start a new activity with the given intent. If the task needs to be recreated, the
     * activity's parents are placed on the back stack in a new task.
     *
     * @param startingActivity the activity that launches the intent.
     * @param intent the intent to launch.
     */
    public static void startActivityWithBackStack(@NonNull final Activity startingActivity,
            @NonNull final Intent intent) {
        // Debug builds always record both components. When componentsRecorded is set, nothing is
        // launched at all.
        if (CoreLibFlags.DEBUG) {
            activityComponent = startingActivity.getComponentName();
            intentComponent = intent.getComponent();

            if (componentsRecorded) {
                return;
            }
        }

        if (NavUtils.shouldUpRecreateTask(startingActivity, intent)) {
            final IntentStackBuilder builder = IntentStackBuilder.create(startingActivity)
                    .addIntent(intent);

            // addIntent always appends the given intent, so the list is non-empty here and its
            // last element is the destination.
            if (!DeviceCapabilities.supportsTaskStack()) {
                // The clear top flag needs to be set on the final destination intent.
                builder.intents.get(builder.intents.size() - 1).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            if (builder.intents.isEmpty()) {
                throw new IllegalStateException(
                        "No intents added to TaskStackBuilder; cannot startActivities");
            }

            final Intent[] intents = builder.intents.toArray(new Intent[builder.intents.size()]);

            // The first intent clears existing activities and starts a new task on top of home.
            intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            final Context context = builder.context;
            boolean started = true;
            final int sdkInt = Build.VERSION.SDK_INT;
            // API 16+ takes an options Bundle, null here. API 11-15 use the plain overload. Below
            // 11 there is no startActivities.
            if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivities(intents, null);
            } else if (sdkInt >= Build.VERSION_CODES.HONEYCOMB) {
                context.startActivities(intents);
            } else {
                started = false;
            }

            if (!started) {
                // startActivities() was introduced in API 11, so we need to start the final
                // activity ourselves
                final Intent finalIntent = new Intent(intents[intents.length - 1]);
                // The destination starts alone in a new task and its synthetic parents are
                // dropped. Copying leaves the array entry unchanged.
                finalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.context.startActivity(finalIntent);
            }
        } else {
            // The task does not need rebuilding, so up navigation returns to the existing
            // instance.
            NavUtils.navigateUpTo(startingActivity, intent);
        }
    }

    /**
     * Show the logout message in a toast and launch the logout activity.
     *
     * @param activity the current activity.
     * @param stringResId the message to show.
     */
    public static void showLogoutMessage(@NonNull final Activity activity,
            @StringRes final int stringResId) {
        // The toast is queued before the logout activity starts, so it stays on screen across the
        // transition.
        Toast.makeText(activity, activity.getString(stringResId), Toast.LENGTH_LONG).show();
        activity.startActivity(IntentFactory.createIntent(activity,
                StringResources.levelup_activity_logout));
    }
}
