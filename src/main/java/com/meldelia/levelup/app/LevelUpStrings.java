/*
 * Three int ID constants, inlined at compile time into any class that reads them.
 */
package com.meldelia.levelup.app;

public final class LevelUpStrings {
    public static final int levelup_loyalty_progress_bar_view_savings_and_visits_format = 0x7f0d0002;

    public static final int levelup_mile = 0x7f0d0003;

    public static final int levelup_place = 0x7f0d0004;
}
