package com.meldelia.levelup.app;

/**
 * Styleable attribute arrays of this library.
 */
public final class StyleableResources {

    /**
     * The attributes of {@code LevelUpActivity}; index 0 ({@link #LevelUpActivity_levelup_navigationMode})
     * is the navigation mode: 0 standard, 1 list (spinner), 2 tabs, 3 drawer.
     */
    public static final int[] LevelUpActivity = R.styleable.LevelUpActivity;

    /**
     * The index of {@code levelup_navigationMode} in {@link #LevelUpActivity}.
     */
    public static final int LevelUpActivity_levelup_navigationMode =
            R.styleable.LevelUpActivity_levelup_navigationMode;

    private StyleableResources() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }
}
