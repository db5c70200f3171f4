package com.meldelia.levelup.app;

/**
 * Renders the text of a code as an image.
 */
public interface ResourceResolver {

    /**
     * @param data the text to render.
     * @return the rendered code.
     */
    Resource resolve(String data);
}
