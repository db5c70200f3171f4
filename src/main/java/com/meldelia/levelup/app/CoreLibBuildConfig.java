package com.meldelia.levelup.app;

/**
 * Build-time facts of the bundled core library.
 */
public final class CoreLibBuildConfig {

    /**
     * This build does not run ProGuard.
     */
    public static final boolean IS_PROGUARDED = false;

    private CoreLibBuildConfig() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }
}
