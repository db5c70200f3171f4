package com.meldelia.levelup.app;

/**
 * Single entry of type 0x0c. Entry 7 gives 0x7f0c0007 = 2131492871.
 */
public final class LocationListResourceIds {

    /**
     * The resource ID for {@code levelup_locations_list_merchant_id}.
     * <p>
     * Value: 0x7f0c0007
     */
    public static final int levelup_locations_list_merchant_id = 2131492871;
}
