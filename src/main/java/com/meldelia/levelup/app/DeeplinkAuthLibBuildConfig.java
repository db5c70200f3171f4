package com.meldelia.levelup.app;

/**
 * Build-time facts of the bundled deep-link authorization library.
 */
public final class DeeplinkAuthLibBuildConfig {

    /**
     * This build does not run ProGuard.
     */
    public static final boolean IS_PROGUARDED = false;

    private DeeplinkAuthLibBuildConfig() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }
}
