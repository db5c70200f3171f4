package com.meldelia.levelup.app;

import android.os.Parcelable;
import android.widget.ListAdapter;

import java.util.List;

/**
 * Replaceable items in a list that enables replacement when new data is provided to the view.
 *
 * @param <T> the list of item to display.
 */
public interface ReplaceableListAdapter<T extends Parcelable> extends ListAdapter {

    /**
     * Set the new list of items.
     *
     * @param items the items to set.
     */
    void setItems(List<T> items);

}
