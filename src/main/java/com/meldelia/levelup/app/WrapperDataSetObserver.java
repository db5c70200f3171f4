package com.meldelia.levelup.app;

import android.database.DataSetObserver;

/**
 * A {@link DataSetObserver} that causes the {@link AbstractHeaderListAdapter} to be re-built upon
 * the wrapped adapter's update to its data set.
 */
final class WrapperDataSetObserver extends DataSetObserver {

    /**
     * A reference to the parent {@link AbstractHeaderListAdapter}.
     */
    private final AbstractHeaderListAdapter mOwner;

    /**
     * Construct a {@link DataSetObserver} for {@code owner}.
     *
     * @param owner the owner to invoke.
     */
    public WrapperDataSetObserver(final AbstractHeaderListAdapter owner) {
        super();
        mOwner = owner;
    }

    @Override
    public final void onChanged() {
        // Rebuild first, so observers of this adapter see the new counts and positions when
        // notified.
        mOwner.rebuild();
        mOwner.mObservable.notifyChanged();
    }

    @Override
    public final void onInvalidated() {
        mOwner.rebuild();
        mOwner.mObservable.notifyInvalidated();
    }
}
