package com.meldelia.levelup.app;

/**
 * Told when a {@link com.meldelia.levelup.core.ui.view.LevelUpCodeView} shows a new code.
 */
public interface CodeLoadListener {

    /**
     * @param data the text of the code now shown.
     */
    void onCodeLoaded(String data);
}
