package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Provides a set of HTTP headers.
 */
public interface HeaderProvider {
    /**
     * @return a map with a set of http headers.
     */
    @NonNull
    Map<String, String> getHeaders();
}
