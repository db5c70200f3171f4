package com.meldelia.levelup.app;



import com.android.volley.RequestQueue;
/**
 * Provides access to a session.
 */
public interface SessionProvider {
    /**
     * @return the {@link RequestQueue}.
     */
    RequestQueue getSession();
}
