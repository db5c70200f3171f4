package com.meldelia.levelup.core.ui.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;

import com.meldelia.levelup.app.RenderedCode;

/**
 * The most recently rendered codes, by their text. Safe to use from several threads.
 */
public final class CodeCache {

    /**
     * How many codes are kept: enough for every tip variation of a code.
     */
    private static final int MAX_CODES = 16;

    /**
     * The codes.
     */
    private final LruCache<String, RenderedCode> codes = new LruCache<String, RenderedCode>(MAX_CODES);

    /**
     * @param data the text of a code.
     * @return the rendered code, or null if it is not cached.
     */
    @Nullable
    public RenderedCode get(@NonNull final String data) {
        return codes.get(data);
    }

    /**
     * @param data the text of a code.
     * @param code the rendered code.
     */
    public void put(@NonNull final String data, @NonNull final RenderedCode code) {
        codes.put(data, code);
    }
}
