package com.meldelia.levelup.app;

import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds what a screen needs to register its {@link AppOpenReceiver} while it is resumed: the
 * context to register with, the filter, and the receiver currently registered (null while none
 * is).
 */
public final class AppOpenReceiverRegistrar {

    /**
     * The context the receiver is registered with.
     */
    @NonNull
    public final Context context;

    /**
     * The filter for the "is the app open" check.
     */
    @NonNull
    public final IntentFilter filter;

    /**
     * The registered receiver, null while none is registered.
     */
    @Nullable
    public AppOpenReceiver receiver;

    /**
     * @param context the context to register the receiver with (the screen).
     */
    public AppOpenReceiverRegistrar(@NonNull final Context context) {
        this.context = Preconditions.checkNotNull(context, "context");
        this.filter = new IntentFilter(AppOpenReceiver.ACTION_CHECK_IS_APP_OPEN);
    }
}
