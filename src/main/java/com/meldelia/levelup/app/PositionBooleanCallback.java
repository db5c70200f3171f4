package com.meldelia.levelup.app;

/**
 * Marker interface for {@link BooleanCallback} implementations.
 */
public interface PositionBooleanCallback extends BooleanCallback {
}
