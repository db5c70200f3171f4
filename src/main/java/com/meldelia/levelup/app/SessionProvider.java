package com.meldelia.levelup.app;

/**
 * Provides access to a session.
 */
public interface SessionProvider {
    /**
     * @return the {@link RequestQueue}.
     */
    RequestQueue getSession();
}
