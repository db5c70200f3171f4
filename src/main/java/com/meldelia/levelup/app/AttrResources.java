package com.meldelia.levelup.app;

/**
 * Theme attribute resource IDs.
 */
public final class AttrResources {

    /**
     * The drawable drawn over the content at the edge of an open navigation drawer.
     */
    public static final int levelup_navigationDrawerShadow = R.attr.levelup_navigationDrawerShadow;

    /**
     * The text style of action bar tabs.
     */
    public static final int actionBarTabTextStyle = R.attr.actionBarTabTextStyle;

    private AttrResources() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }
}
