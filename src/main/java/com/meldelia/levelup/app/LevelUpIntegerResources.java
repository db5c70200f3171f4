/*
 * Holds named int values: most fields have literal initializers and are compile-time constants
 * copied into callers when they compile, while three are blank finals set once in the static block
 * and read from this class at run time.
 */
package com.meldelia.levelup.app;

/**
 * Integer resource ID constants.
 */
public final class LevelUpIntegerResources {
    public static final int abs__max_action_buttons = 2131492864;
    /**
     * Not a constant expression, so it cannot serve as a switch case label or an annotation value.
     */
    public static final int distress_tooltip_animation_fade_in_delay;
    public static final int distress_tooltip_animation_fade_out_delay;
    public static final int distress_tooltip_show_count;
    public static final int google_play_services_version = 2131492868;
    public static final int levelup_app_id = 2131492869;
    public static final int levelup_assimilation_campaign_id = 2131492870;
    public static final int levelup_locations_list_merchant_id = 2131492871;
    public static final int levelup_lock_pin_length = 2131492872;
    public static final int levelup_long_animation_time = 2131492873;
    public static final int levelup_qr_code_embedded_color_default = 2131492874;
    public static final int levelup_refer_a_friend_campaign_id = 2131492875;
    public static final int levelup_security_timeout_millis = 2131492876;
    public static final int levelup_short_animation_time = 2131492877;
    public static final int levelup_tip_us_cents_maximum_value = 2131492878;
    public static final int levelup_visit_based_loyalty_campaign_id = 2131492879;

    static {
        // Removing or doubling any assignment here fails compilation.
        distress_tooltip_animation_fade_in_delay = 2131492865;
        distress_tooltip_animation_fade_out_delay = 2131492866;
        distress_tooltip_show_count = 2131492867;
    }
}
