package com.meldelia.levelup.core.ui.view;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.RenderedCode;
import com.meldelia.levelup.app.CodeRenderer;

/**
 * Renders codes through a {@link CodeRenderer} and keeps them in a {@link CodeCache}, so a
 * code that is shown again, or was rendered ahead, is not rendered twice.
 */
public class LevelUpCodeLoader {

    /**
     * Renders codes.
     */
    @NonNull
    private final CodeRenderer generator;

    /**
     * The rendered codes.
     */
    @NonNull
    private final CodeCache cache;

    /**
     * @param generator renders codes.
     * @param cache keeps the rendered codes.
     */
    public LevelUpCodeLoader(@NonNull final CodeRenderer generator,
            @NonNull final CodeCache cache) {
        this.generator = Preconditions.checkNotNull(generator, "generator");
        this.cache = Preconditions.checkNotNull(cache, "cache");
    }

    /**
     * Renders a code on a background thread, unless it is cached already.
     *
     * @param data the text of the code.
     */
    public void preloadCode(@NonNull final String data) {
        if (null == cache.get(data)) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    getCode(data);
                }
            });
        }
    }

    /**
     * @param data the text of the code.
     * @return the rendered code, from the cache when it is there.
     */
    @NonNull
    public RenderedCode getCode(@NonNull final String data) {
        RenderedCode code = cache.get(data);

        if (null == code) {
            code = generator.render(data);
            cache.put(data, code);
        }

        return code;
    }
}
