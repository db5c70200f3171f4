/*
 * Holds int ids for string names as static final fields: three are set in place, and two blank
 * finals get 0x7f0d0000 and 0x7f0d0001 in the static block.
 */
package com.meldelia.levelup.app;

public final class StringIds {
	public static final int color_chooser_unlock_separator_merchants;
	public static final int color_chooser_unlock_separator_orders;
    public static final int levelup_loyalty_progress_bar_view_savings_and_visits_format = 0x7f0d0002;
    public static final int levelup_mile = 0x7f0d0003;
    public static final int levelup_place = 0x7f0d0004;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        color_chooser_unlock_separator_merchants = 0x7f0d0000;
        color_chooser_unlock_separator_orders = 0x7f0d0001;
    }

}
