package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.ui.view.CodeCache;
import com.meldelia.levelup.core.ui.view.LevelUpCodeLoader;

/**
 * Provides the QR codes a code screen shows, each rendered once.
 */
public final class QrCodeProvider extends LevelUpCodeLoader {

    /**
     * @param renderer renders codes.
     * @param options how codes are rendered.
     */
    public QrCodeProvider(@NonNull final CodeRenderer renderer,
            @NonNull final CodeRenderOptions options) {
        super(renderer, new CodeCache());
    }

    /**
     * Renders a code ahead of time, so it shows at once when it is needed.
     *
     * @param data the text of the code.
     */
    public void prefetch(@NonNull final String data) {
        preloadCode(data);
    }
}
