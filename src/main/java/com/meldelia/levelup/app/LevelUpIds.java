/*
 * Two int ID constants; as compile-time constants they inline into referencing classes.
 */
package com.meldelia.levelup.app;

/**
 * Resource ID constants.
 */
public final class LevelUpIds {
    public static final int levelup_all_locations_list_activity = 0x7f100001;

    public static final int levelup_cc_skip = 0x7f100002;
}
