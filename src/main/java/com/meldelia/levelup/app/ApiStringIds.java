package com.meldelia.levelup.app;

/**
 * These are type-0x0e IDs, not the strings themselves; the text is read through Resources at run
 * time. The entries are not contiguous (0x96 to 0x98, then 0xa4, 0x151, 0x152). For example,
 * 0x7f0e0096 is 2131624086.
 */
public final class ApiStringIds {

    /**
     * The resource ID for {@code levelup_api_authority}.
     * <p>
     * Value: 0x7f0e0096
     */
    public static final int levelup_api_authority = 2131624086;

    /**
     * The resource ID for {@code levelup_api_key}.
     * <p>
     * Value: 0x7f0e0097
     */
    public static final int levelup_api_key = 2131624087;

    /**
     * The resource ID for {@code levelup_api_scheme}.
     * <p>
     * Value: 0x7f0e0098
     */
    public static final int levelup_api_scheme = 2131624088;

    /**
     * The resource ID for {@code levelup_braintree_clientside_encryption_key}.
     * <p>
     * Value: 0x7f0e00a4
     */
    public static final int levelup_braintree_clientside_encryption_key = 2131624100;

    /**
     * The resource ID for {@code levelup_monetary_value_format}.
     * <p>
     * Value: 0x7f0e0151
     */
    public static final int levelup_monetary_value_format = 2131624273;

    /**
     * The resource ID for {@code levelup_monetary_value_no_decimal_format}.
     * <p>
     * Value: 0x7f0e0152
     */
    public static final int levelup_monetary_value_no_decimal_format = 2131624274;
}
