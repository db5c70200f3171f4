package com.meldelia.levelup.app;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.util.List;

/**
 * Methods for creating and sending {@code Intent}s preconfigured for sharing data.
 */
public final class ShareIntents {

    /**
     * Send an {@code Intent} to do the given message via e-mail.
     *
     * @param context a {@link Context}
     * @param subject the subject to use
     * @param message the message to send
     */
    public static void shareByEmail(@NonNull final Context context, final String subject,
            final String message) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the handlers to email clients.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        // If no email app exists or the handler can't be launched, a toast is shown instead of
        // propagating the exception.
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context,
                StringResources.levelup_global_application_is_not_available,
                Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Send an {@code Intent} to do the given message on Twitter. If possible, we'll send the
     * {@code Intent} directly to the Twitter app. If that fails, we'll open the Twitter web
     * intent URL instead.
     *
     * @param context a {@link Context}
     * @param prefillUrl the URL to share, if desired. This URL must be properly escaped to export
     *        as a query parameter to
     *
     *        https://twitter.com/intent/tweet
     *
     *        or may be loaded directly if Twitter.app can handle it.
     * @param message the message to send
     */
    public static void shareOnTwitter(@NonNull final Context context,
            @Nullable final String prefillUrl,
            @NonNull final String message) {
        try {
            String dataString = message;
            if (null != prefillUrl) {
                // Example: message "Hi" and URL "u" become "Hi u". A null URL leaves the message
                // alone.
                dataString = Preconditions.format("%s %s", message, prefillUrl);
            }

            final Intent prefillIntent = new Intent(Intent.ACTION_SEND)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, dataString);
            // A non-null result targets Twitter's post activity only when it is installed, enabled
            // and permitted. Null falls back to the web URL below.
            Intent intent = ShareIntents.resolveActivityIntent(context,
                    "com.twitter.android.PostActivity", prefillIntent);

            if (null == intent) {
                // The web fallback sends URL and text as separate query parameters, encoded by
                // appendQueryParameter, rather than the combined dataString.
                final Uri.Builder builder = Uri.parse("https://twitter.com/intent/tweet").buildUpon();
                if (null != prefillUrl) {
                    builder.appendQueryParameter("url", prefillUrl);
                }
                builder.appendQueryParameter("text", message);
                builder.appendQueryParameter("related", "ExampleApp");

                intent = new Intent(Intent.ACTION_VIEW, builder.build());
            }
            // Launch failures are swallowed, so the user just sees nothing happen.
            context.startActivity(intent);
        } catch (final SecurityException | ActivityNotFoundException ignored) {
            // don't care
        }
    }

    /**
     * Resolve a given given activity to an intent, creating the intent to launch that activity if
     * possible. Returns null if the first {@code Activity} matching the passed-in className can't
     * be launched or no {@code Activity} matches.
     *
     * @param context The current context.
     * @param activityName The activity to launch.
     * @param intent The intent to tack the Activity's component name on to.
     * @return The intent if the requesting app can launch the activity, or null.
     */
    @Nullable
    public static Intent resolveActivityIntent(@NonNull final Context context,
            @NonNull final String activityName,
            @NonNull final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        if (null == packageManager) {
            throw new AssertionError();
        }

        /*
         * Build an intent and resolve what the intent will resolve to. If that'll handle the
         * request, resolve the class name we want to see in the returned intent.
         */

        final List<ResolveInfo> resolvers = packageManager.queryIntentActivities(intent, 0);

        try {
            for (final ResolveInfo resolver : resolvers) {
                final ActivityInfo iInfo = resolver.activityInfo;

                // Only the first resolver whose class name equals activityName is examined. Later
                // matches are ignored even if they could launch.
                if ((null != iInfo) && activityName.equals(iInfo.name)) {
                    ApplicationInfo appInfo = iInfo.applicationInfo;

                    boolean enabled = iInfo.enabled;
                    // An activity guarded by a permission counts as disabled unless this app holds
                    // that permission.
                    if (null != iInfo.permission) {
                        final PackageManager pm = context.getPackageManager();
                        if ((null == pm) || (pm.checkPermission(iInfo.permission,
                                context.getPackageName()) != PackageManager.PERMISSION_GRANTED)) {
                            enabled = false;
                        }
                    }

                    if (enabled && (null != appInfo)) {
                        final ComponentName component = new ComponentName(appInfo.packageName,
                                iInfo.name);

                        // setFlags replaces any flags already on the passed intent. That same
                        // intent is mutated and returned, not a copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                        intent.setComponent(component);
                        return intent;
                    }
                    // Only the first matching activity is considered.
                    break;
                }
            }
        } catch (final ActivityNotFoundException ex) {
            Preconditions.format("Activity(%s) not found for intent(%s).", activityName, intent);
        }

        // Null means no match, the first match was disabled, or its application info was missing.
        return null;
    }
}
