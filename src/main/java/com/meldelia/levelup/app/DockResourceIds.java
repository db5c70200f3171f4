package com.meldelia.levelup.app;

/**
 * Type byte 0x07 sets this apart from the other tables. Entry 5 gives 0x7f070005 = 2131165189.
 */
public final class DockResourceIds {

    /**
     * The resource ID for {@code levelup_dock_colors}.
     * <p>
     * Value: 0x7f070005
     */
    public static final int levelup_dock_colors = 2131165189;
}
