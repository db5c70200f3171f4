package com.meldelia.levelup.app;

/**
 * All entries share type 0x09 and rise in name order. Entries jump from 0x38 to 0x43, so IDs in
 * the gap belong to entries not listed here. Worked example: 0x7f09002e is 2130706432 + 9 * 65536
 * + 46 = 2131296302. As compile-time constants, these values are inlined into callers, so any
 * change needs callers rebuilt. Each value must also match the packaged resource table.
 */
public final class DockColorIds {

    /**
     * The resource ID for {@code dock_arctic_teal}.
     * <p>
     * Value: 0x7f09002e
     */
    public static final int dock_arctic_teal = 2131296302;

    /**
     * The resource ID for {@code dock_atomic_lime}.
     * <p>
     * Value: 0x7f09002f
     */
    public static final int dock_atomic_lime = 2131296303;

    /**
     * The resource ID for {@code dock_default_scan_color}.
     * <p>
     * Value: 0x7f090030
     */
    public static final int dock_default_scan_color = 2131296304;

    /**
     * The resource ID for {@code dock_galactic_blue}.
     * <p>
     * Value: 0x7f090031
     */
    public static final int dock_galactic_blue = 2131296305;

    /**
     * The resource ID for {@code dock_mint_julep}.
     * <p>
     * Value: 0x7f090032
     */
    public static final int dock_mint_julep = 2131296306;

    /**
     * The resource ID for {@code dock_ninja_orange}.
     * <p>
     * Value: 0x7f090033
     */
    public static final int dock_ninja_orange = 2131296307;

    /**
     * The resource ID for {@code dock_purple_haze}.
     * <p>
     * Value: 0x7f090034
     */
    public static final int dock_purple_haze = 2131296308;

    /**
     * The resource ID for {@code dock_sick_flamingo}.
     * <p>
     * Value: 0x7f090035
     */
    public static final int dock_sick_flamingo = 2131296309;

    /**
     * The resource ID for {@code dock_soothing_green}.
     * <p>
     * Value: 0x7f090036
     */
    public static final int dock_soothing_green = 2131296310;

    /**
     * The resource ID for {@code dock_tango_red}.
     * <p>
     * Value: 0x7f090037
     */
    public static final int dock_tango_red = 2131296311;

    /**
     * The resource ID for {@code dock_yellow_submarine}.
     * <p>
     * Value: 0x7f090038
     */
    public static final int dock_yellow_submarine = 2131296312;

    /**
     * The resource ID for {@code levelup_logo_blue}.
     * <p>
     * Value: 0x7f090043
     */
    public static final int levelup_logo_blue = 2131296323;

    /**
     * The resource ID for {@code levelup_logo_green}.
     * <p>
     * Value: 0x7f090044
     */
    public static final int levelup_logo_green = 2131296324;

    /**
     * The resource ID for {@code levelup_logo_orange}.
     * <p>
     * Value: 0x7f090045
     */
    public static final int levelup_logo_orange = 2131296325;
}
