package com.meldelia.levelup.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's analytics hits through the analytics library's {@link EasyTracker}.
 */
public final class AnalyticsTracker {

    /**
     * The campaign parameters read from a deep link, with the hit field each one fills.
     */
    private static final String[][] CAMPAIGN_PARAMETERS = {
            {"utm_source", "&cs"},
            {"utm_medium", "&cm"},
            {"utm_campaign", "&cn"},
            {"utm_term", "&ck"},
            {"utm_content", "&cc"},
    };

    private AnalyticsTracker() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Sends an event.
     *
     * @param context the context.
     * @param categoryRes the string resource of the event category.
     * @param action the event action.
     * @param label the event label, or null.
     */
    public static void trackEvent(@NonNull final Context context, final int categoryRes,
            @NonNull final String action, @Nullable final String label) {
        trackEvent(context, context.getString(categoryRes), action, label, null);
    }

    /**
     * Sends an event whose category, action and label are string resources.
     *
     * @param context the context.
     * @param categoryRes the string resource of the event category.
     * @param actionRes the string resource of the event action.
     * @param labelRes the string resource of the event label.
     */
    public static void trackEvent(@NonNull final Context context, final int categoryRes,
            final int actionRes, final int labelRes) {
        trackEvent(context, context.getString(categoryRes), context.getString(actionRes),
                context.getString(labelRes), null);
    }

    /**
     * Sends an event.
     *
     * @param context the context.
     * @param category the event category.
     * @param action the event action.
     * @param label the event label, or null.
     * @param value the event value, or null.
     */
    public static void trackEvent(@NonNull final Context context, @NonNull final String category,
            @NonNull final String action, @Nullable final String label,
            @Nullable final Long value) {
        final Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        if (null != label) {
            hit.put("&el", label);
        }
        if (null != value) {
            hit.put("&ev", value.toString());
        }

        EasyTracker.getInstance(context).send(hit);
    }

    /**
     * Sends a screen view for an app opened by a deep link, with the link's campaign
     * parameters ({@code utm_source}, {@code utm_medium}, ...) when it has any.
     *
     * @param context the context.
     * @param intent the intent holding the deep link as its data.
     */
    public static void sendDeepLinkAnalytics(@NonNull final Context context,
            @NonNull final Intent intent) {
        final Uri uri = intent.getData();
        if (null == uri) {
            return;
        }

        final Map<String, String> hit = new HashMap<>();
        hit.put("&t", "appview");
        hit.put("&cd", String.valueOf(uri.getHost()));

        if (uri.isHierarchical()) {
            for (final String[] parameter : CAMPAIGN_PARAMETERS) {
                final String value = uri.getQueryParameter(parameter[0]);
                if (null != value) {
                    hit.put(parameter[1], value);
                }
            }
        }

        EasyTracker.getInstance(context).send(hit);
    }
}
