package com.meldelia.levelup.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * Builds explicit intents for the activities of this application.
 * <p>
 * Screens are named by intent action strings (string resources {@code levelup_activity_*}), so
 * an application can replace a screen by declaring another activity for the action. The action
 * is resolved among this application's own activities only.
 */
public final class IntentFactory {

    private IntentFactory() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Creates an intent for the activity of this application that handles an action.
     * <p>
     * The intent carries the action and this application's package; when an activity of this
     * application declares the action (with the {@code DEFAULT} category), the intent names that
     * activity as its component. Otherwise it stays limited to the package, so that starting it
     * throws {@link android.content.ActivityNotFoundException} rather than reaching another
     * application.
     *
     * @param context the context.
     * @param actionStringRes the string resource holding the action.
     * @return the intent.
     */
    @NonNull
    public static Intent createIntent(@NonNull final Context context, final int actionStringRes) {
        final String action = context.getString(actionStringRes);
        final String packageName = context.getPackageName();

        final Intent intent = new Intent(action);
        intent.setPackage(packageName);

        final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (null != matches) {
            for (final ResolveInfo match : matches) {
                final ActivityInfo activityInfo = match.activityInfo;

                if (null != activityInfo && packageName.equals(activityInfo.packageName)) {
                    intent.setComponent(new ComponentName(activityInfo.packageName,
                            activityInfo.name));
                    break;
                }
            }
        }

        return intent;
    }

    /**
     * Creates an intent for an activity of this application named by its class.
     *
     * @param context the context.
     * @param className the fully qualified class name of the activity.
     * @return the intent.
     */
    @NonNull
    public static Intent createIntent(@NonNull final Context context,
            @NonNull final String className) {
        return new Intent().setClassName(context, className);
    }
}
