package com.meldelia.levelup.app;

/**
 * Marker interface.
 */
public interface SelectionMarker {
}
