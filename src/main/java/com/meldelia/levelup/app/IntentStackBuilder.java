package com.meldelia.levelup.app;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import android.support.v4.app.NavUtils;

/**
 * Compatibility library for synthetic back stack.
 */
@SuppressWarnings("PMD.AvoidFieldNameMatchingMethodName")
public final class IntentStackBuilder implements Iterable<android.content.Intent> {

    /**
     * {@link PendingIntentFactory} to be used for creating {@link android.app.PendingIntent}s.
     */
    public static PendingIntentFactory pendingIntentFactory;

    /**
     * Intents referenced in this {@code IntentStackBuilder}.
     */
    public final ArrayList<android.content.Intent> intents = new ArrayList<android.content.Intent>();

    /**
     * {@link Context} in which this {@code IntentStackBuilder} is created.
     */
    public final Context context;

    static {
        // The factory is chosen once at class load from the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IntentStackBuilder.pendingIntentFactory = new HoneycombPendingIntentFactory();

        } else {
            // Before API 11, only the final intent of the stack is used.
            IntentStackBuilder.pendingIntentFactory = new LegacyPendingIntentFactory();
        }
    }

    /**
     * Instantiates a new {@code IntentStackBuilder} from the given context.
     *
     * @param context The {@link Context} to be used to create the {@code IntentStackBuilder}.
     * @return the instantiated {@code IntentStackBuilder}.
     */
    public static IntentStackBuilder create(@NonNull final Context context) {
        return new IntentStackBuilder(context);
    }

    /**
     * Construct a new {@code IntentStackBuilder} from the given context.
     *
     * @param context The {@link Context} to be used to create the {@code IntentStackBuilder}.
     */
    private IntentStackBuilder(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Adds the given intent and and intents of all ancestors in the navigation tree.
     *
     * @param nextIntent The intent to add. Must not be null.
     * @return This IntentBuilder for method call chaining
     */
    public final IntentStackBuilder addIntent(@NonNull final android.content.Intent nextIntent) {
        // First add the activities that lead up to this one in the task, if any.
        android.content.ComponentName target = nextIntent.getComponent();
        // An implicit intent is resolved to its handling activity so its parents can be looked up.
        // If nothing resolves, only the intent itself is added.
        if (null == target) {
            target = nextIntent.resolveActivity(context.getPackageManager());
        }
        if (null != target) {
            addParentActivities(target);
        }

        // The intent goes after its ancestors, so it is the top of the stack.
        intents.add(nextIntent);

        return this;
    }

    /**
     * Add the activity parent intent chain. If any ancestor contains further parents, those
     * parents will be added as well.
     *
     * @param sourceActivity a ComponentName referring to the Activity whose parents are added.
     * @return itself, for chaining.
     * @throws IllegalArgumentException when {@code sourceActivity} does not exist.
     * @see #addIntent(android.content.Intent)
     */
    @NonNull
    private IntentStackBuilder addParentActivities(
            @NonNull final android.content.ComponentName sourceActivity) {
        // insertAt stays fixed, so each further ancestor goes before the one added previously. For
        // chain C to B to A, the list becomes [A, B], then C is appended.
        int insertAt = intents.size();
        try {
            android.content.Intent parent = NavUtils.getParentActivityIntent(context,
                    sourceActivity);
            while (null != parent) {
                intents.add(insertAt, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (final android.content.pm.PackageManager.NameNotFoundException e) {
            // A component the package manager doesn't know is reported as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public final Iterator<android.content.Intent> iterator() {
        // This iterates the live list, so modifying it during iteration throws
        // ConcurrentModificationException.
        return intents.iterator();
    }
}
