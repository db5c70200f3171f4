package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * A font configuration holding the default font path.
 */
@SuppressWarnings("PMD.AssignmentInOperand")
public final class FontConfig {
    /**
     * Path to font file.
     */
    @NonNull
    /* package */final String fontPath;

    /**
     * If font use is enabled or not.
     */
    /* package */final boolean enabled;

    /**
     * Default font config to use.
     */
    public static FontConfig defaultConfig;

    /**
     * Constructor.
     *
     * @param fontAssetPath The file path to the font
     */
    public FontConfig(@NonNull final String fontAssetPath) {
        this.fontPath = fontAssetPath;
        // An empty path disables the config, so FontApplier never falls back to it.
        // FontConfig.defaultConfig must be assigned before any TextView is inflated through
        // FontInflaterFactory.
        this.enabled = !TextUtils.isEmpty(fontPath);
    }
}
