package com.meldelia.levelup.app;

/**
 * Renders the text of a code as an image.
 */
public interface CodeRenderer {

    /**
     * @param data the text to render.
     * @return the rendered code.
     */
    RenderedCode render(String data);
}
