package com.meldelia.levelup.app;

/**
 * All three share type 0x01. They are listed by name, so levelup_code_view_style appears last but
 * holds the lowest entry, 0x0f, which is 2130771983. StyleableIds repeats these exact values.
 */
public final class CodeViewAttrIds {

    /**
     * The resource ID for {@code colorize}.
     * <p>
     * Value: 0x7f010010
     */
    public static final int colorize = 2130771984;

    /**
     * The resource ID for {@code fade_colors}.
     * <p>
     * Value: 0x7f010011
     */
    public static final int fade_colors = 2130771985;

    /**
     * The resource ID for {@code levelup_code_view_style}.
     * <p>
     * Value: 0x7f01000f
     */
    public static final int levelup_code_view_style = 2130771983;
}
