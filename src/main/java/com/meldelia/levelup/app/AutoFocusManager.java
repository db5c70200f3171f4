package com.meldelia.levelup.app;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Manages auto focus for the preview loader's camera.
 */
final class AutoFocusManager {
    /**
     * Whether active focus is enabled.
     */
    /* package */ boolean enabled;

    /**
     * The preview loader.
     */
    /* package */ final PreviewLoader loader;

    /**
     * The handler to use for scheduling focus and callbacks.
     */
    /* package */ final Handler handler;

    /**
     * A runnable for posting focus callbacks.
     */
    /* package */ final Runnable focusRunnable;

    /**
     * The auto-focus callback.
     */
    private final Camera.AutoFocusCallback autoFocusCallback;

    /**
     * Create a new auto-focus manager.
     * @param previewLoader the preview loader to use.
     */
    /* package */ AutoFocusManager(final PreviewLoader previewLoader) {
        loader = previewLoader;

        autoFocusCallback = new AutoFocusListener(this);
        // The handler is bound to the looper of the thread that builds the PreviewLoader, so focus
        // retries run there.
        handler = new Handler();
        focusRunnable = new AutoFocusRunnable(this);
    }

    /**
     * Request auto-focus.
     * @return {@code false} if the camera rejected the request, otherwise {@code true}.
     */
    /* package */ boolean requestAutoFocus() {
        // When disabled, nothing is requested and true is returned, so AutoFocusRunnable schedules
        // no retry.
        boolean result = true;

        if (enabled) {
            try {
                // A RuntimeException from autoFocus becomes false, which AutoFocusRunnable turns
                // into a retry after 2000 ms.
                loader.camera.autoFocus(autoFocusCallback);
            } catch (final RuntimeException e) {
                // Report the failure so that a retry can be scheduled.
                result = false;
            }
        }

        return result;
    }
}
