/*
 * Groups int resource IDs that serve as plain compile-time constants.
 */
package com.meldelia.levelup.app;

/**
 * Declared final, so no subclass can add to or shadow these constants.
 */
public final class LevelUpMiscResources {
    public static final int additional_attributions = 0x7f060000;

    public static final int attributions = 0x7f060002;

    public static final int attributions_google_play_services = 0x7f060003;

    public static final int beep = 0x7f060004;

    public static final int levelup_cache_preseed = 0x7f060005;
}
