package com.meldelia.levelup.app;

import android.widget.ListAdapter;

/**
 * Updates the headers of an {@link AbstractHeaderListAdapter} for each item of the wrapped
 * adapter.
 *
 * @param <TypeOfData> the header type.
 * @param <TypeOfWrappedAdapter> the {@link ListAdapter} into which headers will be injected.
 */
public interface HeaderUpdater
        <TypeOfData, TypeOfWrappedAdapter extends ListAdapter> {

    /**
     * Update the headers for {@code list} for the item {@code data} at {@code position},
     * optionally using {@code inserter} to insert headers.
     *
     * @param list the adapter to update.
     * @param inserter an inserter to use to insert data.
     * @param data data for which headers are being generated.
     * @param last the previous item, or {@code null} for the first item.
     * @param position the position in the wrapped adapter of {@code data}.
     */
    void updateHeaders(
            final AbstractHeaderListAdapter<TypeOfData, TypeOfWrappedAdapter> list,
            final HeaderInserter<TypeOfData, TypeOfWrappedAdapter> inserter, final Object data,
            final Object last, final int position);
}
