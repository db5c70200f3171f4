package com.meldelia.levelup.app;

/**
 * Each index names a position in the array of the same prefix. LevelUpCodeView_colorize = 0 points
 * at 2130771984 (CodeViewAttrIds.colorize). Reordering an array requires changing its indices to
 * match. Both arrays are kept in ascending ID order.
 */
public final class StyleableIds {

    /**
     * The index for {@code LevelUpCodeTheme_levelup_code_view_style}.
     */
    public static final int LevelUpCodeTheme_levelup_code_view_style = 0;

    /**
     * The index for {@code LevelUpCodeView_colorize}.
     */
    public static final int LevelUpCodeView_colorize = 0;

    /**
     * The index for {@code LevelUpCodeView_fade_colors}.
     */
    public static final int LevelUpCodeView_fade_colors = 1;

    /**
     * The attribute resource IDs of {@code LevelUpCodeTheme}.
     */
    public static final int[] LevelUpCodeTheme = new int[] {
        2130771983
    };

    /**
     * The attribute resource IDs of {@code LevelUpCodeView}.
     */
    public static final int[] LevelUpCodeView = new int[] {
        2130771984, 2130771985
    };
}
