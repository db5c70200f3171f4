package com.meldelia.levelup.app;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link ParcelableListAdapter} with an unmodifiable view of its items.
 *
 * @param <T> the list of item to display.
 */
public abstract class ImmutableListAdapter<T extends Parcelable>
        extends ParcelableListAdapter<T> {

    /**
     * The list of items.
     */
    private List<T> mItems = Preconditions.checkNotNull(Collections
            .unmodifiableList(new ArrayList<T>()));

    @Override
    public Object getItem(final int position) {
        return getItemAt(position);
    }

    @Override
    public final int getCount() {
        return mItems.size();
    }

    @Override
    public final T getItemAt(final int position) {
        return mItems.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are positions, so they change whenever the items are replaced.
        return position;
    }

    @Override
    public final void setItems(final List<T> items) {
        // Wraps the caller's list without copying, so later changes to it show through; a null
        // list throws.
        mItems = Preconditions.checkNotNull(Collections.unmodifiableList(items));
        notifyDataSetChanged();
    }
}
