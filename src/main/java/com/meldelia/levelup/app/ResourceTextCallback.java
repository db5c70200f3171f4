package com.meldelia.levelup.app;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Inserts a header text at position 0 whose text is set from a string resource.
 */
final class ResourceTextCallback implements HeaderUpdater<CharSequence, ListAdapter> {

    /**
     * The text to display.
     */
    private final CharSequence text;

    /**
     * Resolves the passed {@code resourceId} to get our text to display.
     *
     * @param context a context we can use to resolve the text.
     * @param resourceId the resource ID of the text to use.
     */
    public ResourceTextCallback(final Context context, final int resourceId) {
        // The text is resolved once here, so it keeps the value from construction time. getText
        // returns a CharSequence, so styling in the resource is kept.
        this.text = context.getText(resourceId);
    }

    @Override
    public final void updateHeaders(final AbstractHeaderListAdapter<CharSequence,
            ListAdapter> adapter,
            final HeaderInserter<CharSequence, ListAdapter> headerInserter,
            final Object previous, final Object current, final int position) {

        // Only position 0 gets a header. The previous and current items are ignored, so the header
        // appears once whatever the data.
        if (position == 0) {
            headerInserter.insertHeader(text, position);
        }
    }
}
