package com.meldelia.levelup.app;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generation of unique IDs, counting up from 2000.
 */
public final class IdGenerator {
    /**
     * Atomic counter for the next available ID.
     */
    private static final AtomicInteger nextId = new AtomicInteger(2000);

    /**
     * Generate a unique ID.
     *
     * @return a unique ID.
     */
    public static int generateId() {
        // getAndIncrement keeps IDs distinct across threads. The first call returns 2000 and the
        // next returns 2001.
        return nextId.getAndIncrement();
    }
}
