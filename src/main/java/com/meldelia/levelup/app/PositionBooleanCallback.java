package com.meldelia.levelup.app;

/**
 * Marker interface for {@link AppLockListener} implementations.
 */
public interface PositionBooleanCallback extends AppLockListener {
}
