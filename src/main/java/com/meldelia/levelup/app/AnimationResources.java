/*
 * Holds fixed integer identifiers for animations; each is a compile-time constant except fade_in
 * and fade_out, which the static block assigns.
 */
package com.meldelia.levelup.app;

public final class AnimationResources {
    public static final int cycle_3 = 0x7f040000;
    /**
     * Blank final set in the static block, so it is not a constant expression and is not inlined
     * into classes that read it.
     */
    public static final int fade_in;
    public static final int fade_in_slow = 0x7f040002;
    public static final int fade_out;
    public static final int fade_out_slow = 0x7f040004;
    public static final int hold = 0x7f040005;
    public static final int levelup_locations_map_overlay_reveal = 0x7f040006;
    public static final int levelup_window_slide_down = 0x7f040007;
    public static final int levelup_window_slide_up = 0x7f040008;
    public static final int shake = 0x7f040009;
    public static final int slide_in_up = 0x7f04000a;

    static {
        // Runs once at class initialization; each blank final must be assigned exactly once here
        // or compilation fails.
        fade_in = 0x7f040001;
        fade_out = 0x7f040003;
    }
}
