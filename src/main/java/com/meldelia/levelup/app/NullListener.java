package com.meldelia.levelup.app;

/**
 * Empty implementation of {@link PlaceholderInterface}.
 */
/* package */final class NullListener implements PlaceholderInterface {
    // Intentionally empty.
}
