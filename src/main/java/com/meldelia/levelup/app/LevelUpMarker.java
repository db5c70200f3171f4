package com.meldelia.levelup.app;

/**
 * A marker interface.
 */
public interface LevelUpMarker { }
