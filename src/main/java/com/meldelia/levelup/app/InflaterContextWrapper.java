package com.meldelia.levelup.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

/**
 * Custom {@link ContextWrapper} for custom font inflation.
 */
public final class InflaterContextWrapper extends ContextWrapper {

    /**
     * The layout inflater used by this wrapped context.
     */
    @Nullable
    private LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param base The base context to be wrapped.
     */
    public InflaterContextWrapper(@NonNull final Context base) {
        super(base);
    }

    @Override
    public final Object getSystemService(@NonNull final String name) {
        Object systemService;

        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // The inflater is created once and reused. Passing this wrapper as its context makes
            // inflated views see the wrapper, so nested inflation also goes through the font-aware
            // inflater.
            if (null == inflater) {
                // If the inflater hasn't been instantiated yet, instantiate it.
                inflater = new FontAwareInflater(
                        LayoutInflater.from(getBaseContext()), this);
            }
            systemService = inflater;
        } else {
            // Every other service comes unchanged from the base context.
            systemService = super.getSystemService(name);
        }

        return systemService;
    }
}
