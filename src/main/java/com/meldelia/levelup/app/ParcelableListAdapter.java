package com.meldelia.levelup.app;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * {@link android.widget.ListAdapter} that deals with replaceable {@link Parcelable} items.
 * <p />
 * The {@link #getItem(int)} call is implemented as invoking {@link #getItemAt(int)}.
 *
 * @param <T> the data to adapt.
 */
public abstract class ParcelableListAdapter<T extends Parcelable>
        extends BaseAdapter
        implements ReplaceableListAdapter<T> {

    @Override
    public Object getItem(final int position) {
        return getItemAt(position);
    }

    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {
        final View retView;
        // Any convertView is reused as is, so all rows must share one layout.
        if (null == convertView) {
            retView =
                    Preconditions.checkNotNull(View.inflate(parent.getContext(),
                            getItemLayoutId(), null));
        } else {
            retView = convertView;
        }
        // Binding runs on every call, including reused views. bindItemView must set every field it
        // touches, or the old row's values show through.
        bindItemView(retView, getItemAt(position));
        return retView;
    }

    /**
     * Bind the {@code item} to {@code view}.
     *
     * @param view the view that has been inflated.
     * @param item the item with which to bind the data.
     */
    public abstract void bindItemView(final View view, final T item);

    /**
     * Return the {@code item} at {@code position}.
     * <p />
     * This is the same as {@link #getItem(int)}, but with type specificity.
     *
     * @param position the position for which to return the item.
     * @return the data at {@code position}.
     */
    public abstract T getItemAt(final int position);

    /**
     * Return the layout ID for views for items.
     *
     * @return the layout id.
     */
    public abstract int getItemLayoutId();

    @Override
    public abstract void setItems(List<T> items);

}
