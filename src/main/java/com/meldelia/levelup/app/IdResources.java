package com.meldelia.levelup.app;

/**
 * Ids 0x7f100000 to 0x7f100003. The first and last are set at run time.
 */
public final class IdResources {
    public static final int code_screen_navigation;
	public static final int levelup_all_locations_list_activity = 0x7f100001;
    public static final int levelup_cc_skip = 0x7f100002;
    public static final int logged_out_navigation;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        code_screen_navigation = 0x7f100000;
        logged_out_navigation = 0x7f100003;
    }

}
