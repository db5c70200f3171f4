package com.meldelia.levelup.app;

import android.widget.ListAdapter;

/**
 * An interface to insert {@code TypeOfHeader} objects into {@code TypeOfWrappedList} objects.
 *
 * @param <TypeOfHeader> the type of a header item.
 * @param <TypeOfWrappedList> the type of a {@link ListAdapter} to wrap with this header inserter.
 */
public interface HeaderInserter<TypeOfHeader, TypeOfWrappedList extends ListAdapter> {

    /**
     * Add {@code header} into the {@link AbstractHeaderListAdapter} being updated at {@code
     * position}.
     *
     * @param header the header.
     * @param position the position to use.
     */
    void insertHeader(final TypeOfHeader header, final int position);

}
