package com.meldelia.levelup.app;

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
        final SparseObjectArray headers = mOwner.mHeaders;
        // Earlier headers shift this item's slot; e.g. with 1 header already placed, the header
        // for item 2 goes at 3.
        final int adjustedPosition = headerCount + position;

        // put inserts in key order. Past the last key, a plain append also keeps the keys sorted.
        if (headers.mSize != 0 && adjustedPosition <= headers.mKeys[headers.mSize - 1]) {
            headers.put(adjustedPosition, header);
        } else {
            // Append past the last key, growing the arrays if needed.
            if (headers.mGarbage && headers.mSize >= headers.mKeys.length) {
                // Compacting first may free room and avoid growing the arrays.
                headers.gc();
            }

            final int size = headers.mSize;

            if (size >= headers.mKeys.length) {
                final int newCapacity = ArraySizes.idealIntArraySize(size + 1);
                final int[] newKeys = new int[newCapacity];
                final Object[] newValues = new Object[newCapacity];
                System.arraycopy(headers.mKeys, 0, newKeys, 0, headers.mKeys.length);
                System.arraycopy(headers.mValues, 0, newValues, 0, headers.mValues.length);
                headers.mKeys = newKeys;
                headers.mValues = newValues;
            }

            headers.mKeys[size] = adjustedPosition;
            headers.mValues[size] = header;
            headers.mSize = size + 1;
        }

        // Marks the slot as a header. This must run before rebuild adds the item's own entry at
        // the next index.
        mOwner.mPositions.add(adjustedPosition, Integer.valueOf(-1));
    }
}
