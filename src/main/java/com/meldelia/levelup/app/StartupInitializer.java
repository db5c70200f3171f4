package com.meldelia.levelup.app;

import android.content.Context;

/**
 * Starts the LevelUp core library when the application starts.
 */
public final class StartupInitializer {

    private StartupInitializer() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * The core library keeps no process-wide state that needs setting up before the first
     * screen: its storage opens lazily through the content provider and its request queue
     * through {@link LevelUpApplication#getSession()}. Startup only requires a context.
     */
    public static void initialize(final Context context) {
        Preconditions.checkNotNull(context);
    }
}
