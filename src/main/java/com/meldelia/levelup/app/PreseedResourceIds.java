package com.meldelia.levelup.app;

/**
 * Single entry of type 0x08. Entry 0x0a gives 0x7f08000a = 2131230730.
 */
public final class PreseedResourceIds {

    /**
     * The resource ID for {@code levelup_should_preseed_database}.
     * <p>
     * Value: 0x7f08000a
     */
    public static final int levelup_should_preseed_database = 2131230730;
}
