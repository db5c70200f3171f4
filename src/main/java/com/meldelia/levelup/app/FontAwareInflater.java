package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

/**
 * Custom {@link LayoutInflater} which applies the {@link FontInflaterFactory} if it is not already
 * applied.
 */
/* package */final class FontAwareInflater extends LayoutInflater {

    /**
     * Constructor.
     *
     * @param layoutInflater The base {@link LayoutInflater} that this inflater will reference.
     * @param context the {@link Context} with which to inflate ViewGroups and Views.
     */
    protected FontAwareInflater(@NonNull final LayoutInflater layoutInflater,
            @NonNull final Context context) {
        super(layoutInflater, context);

        // Check if the Factory is a FontInflaterFactory, if it isn't then set the Factory to a
        // custom FontInflaterFactory.
        if (!(this.getFactory() instanceof FontInflaterFactory)) {
            // Cloning copies the original's factory. This check keeps a clone from wrapping a
            // FontInflaterFactory in another one, and any other factory is kept as the delegate.
            this.setFactory(new FontInflaterFactory(getFactory()));
        }
    }

    @Override
    @NonNull
    public final LayoutInflater cloneInContext(@NonNull final Context newContext) {
        // Inflaters cloned for new contexts stay font-aware.
        return new FontAwareInflater(this, newContext);
    }
}
