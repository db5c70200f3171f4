package com.meldelia.levelup.app;

/**
 * The HTTP methods a LevelUp API request can use.
 */
public enum HttpMethod {
    /**
     * Read a resource.
     */
    GET,
    /**
     * Create a resource.
     */
    POST,
    /**
     * Update a resource.
     */
    PUT,
    /**
     * Delete a resource.
     */
    DELETE
}
