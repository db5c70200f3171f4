package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Provider for the "all locations" header.
 */
/* package */final class AllLocationsItemProvider
        implements HeaderUpdater<CharSequence, CursorIdAdapter> {
    /**
     * The "all locations" title.
     */
    private final CharSequence allLocationsTitle;

    /**
     * Construct the header provider.
     * 
     * @param context the context from which to load resources.
     */
    public AllLocationsItemProvider(@NonNull final Context context) {
        // The title is resolved once here and reused for every header insertion.
        allLocationsTitle = Preconditions.checkNotNull(context.getText(AppResourceIds.places_list_all_locations_title));
    }

    @Override
    public void updateHeaders(
            final @NonNull AbstractHeaderListAdapter<CharSequence, CursorIdAdapter> adapter,
            final @NonNull HeaderInserter<CharSequence, CursorIdAdapter> inserter, final Object previousItem,
            final Object currentItem, final int position) {
        // Only position 0 inserts a header, so the title appears exactly once, ahead of the first
        // category. The previous and current items are ignored.
        if (0 == position) {
            inserter.insertHeader(allLocationsTitle, position);
        }
    }

}
