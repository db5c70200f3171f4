package com.meldelia.levelup.app;

import android.util.SparseArray;

/**
 * Do-it-all {@link HeaderInserter}.
 */
final class ListHeaderInserter
        implements HeaderInserter {

    /**
     * A reference to the parent {@link AbstractHeaderListAdapter}.
     */
    private final AbstractHeaderListAdapter mOwner;

    /**
     * Construct a {@link HeaderInserter} for {@code owner}.
     *
     * @param owner the owner to invoke.
     */
    public ListHeaderInserter(final AbstractHeaderListAdapter owner) {
        super();
        mOwner = owner;
    }

    @Override
    public final void insertHeader(final Object header, final int position) {
        final int headerCount = mOwner.mHeaders.size();
        final SparseArray headers = mOwner.mHeaders;
        // Earlier headers shift this item's slot; e.g. with 1 header already placed, the header
        // for item 2 goes at 3.
        final int adjustedPosition = headerCount + position;

        // append keeps the keys sorted: past the last key it appends, otherwise it inserts.
        headers.append(adjustedPosition, header);

        // Marks the slot as a header. This must run before rebuild adds the item's own entry at
        // the next index.
        mOwner.mPositions.add(adjustedPosition, Integer.valueOf(-1));
    }
}
