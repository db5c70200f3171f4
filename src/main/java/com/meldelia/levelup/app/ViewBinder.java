package com.meldelia.levelup.app;

import android.view.View;

/**
 * Interface clients implement in order to bind values to views.
 */
public interface ViewBinder {

    /**
     * Bind to the given view.
     * @param view view to bind to.
     */
    void bindView(View view);
}
