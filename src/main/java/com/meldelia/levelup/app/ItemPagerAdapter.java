package com.meldelia.levelup.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import android.support.v4.view.PagerAdapter;

/**
 * A {@link PagerAdapter} that supports an {@link ItemCallback}.
 *
 * @param <T> the type this pager rotates through.
 * @see ItemCallback
 */
public abstract class ItemPagerAdapter<T> extends PagerAdapter {

    /**
     * Application context.
     */
    private final Context mAppContext;

    /**
     * Rows.
     */
    private List<T> mItems;

    /**
     * Optional (nullable) {@link ItemCallback} that you may implement to be notified when one of
     * the items in the pager has been clicked.
     */
    private final ItemCallback<T> mListener;

    /**
     * Construct a pager adapter.
     *
     * @param context the context to use.
     * @param items the items to use.
     * @param listener a listener to notify on-click.
     */
    public ItemPagerAdapter(final Context context, final List<T> items,
            final ItemCallback<T> listener) {
        super();

        // The application context outlives any activity, so holding it keeps no activity alive.
        mAppContext = context.getApplicationContext();

        // The list is stored, not copied, and must not be null, since getCount reads its size.
        setItems(items);
        mListener = listener;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position,
            final Object object) {
        final View v = (View) object;
        if (null != mListener) {
            // Drops the listener, which holds the item and this adapter, as the page leaves.
            v.setOnClickListener(null);
        }
        container.removeView(v);
    }

    @Override
    public final int getItemPosition(final Object object) {
        return -2;
    }

    @Override
    public final int getCount() {
        return mItems.size();
    }

    /**
     * Bind {@code item} to {@code view}.
     *
     * @param view the view to fill.
     * @param item the item to bind.
     */
    public abstract void bindItemView(View view, T item);

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with the container for layout params but not attached; addView attaches it
        // after binding.
        final View v =
                LayoutInflater.from(mAppContext).inflate(getLayoutId(), container,
                        false);

        bindItemView(v, getItemAt(position));

        container.addView(v);

        if (null != mListener) {
            // The listener keeps the item read now. It is not refreshed if the items change while
            // this page stays shown.
            v.setOnClickListener(new ItemClickListener<T>(this, mListener,
                    getItemAt(position), position));
        }

        return v;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    /**
     * Set the items that will be rotate through in this {@link ItemPagerAdapter}.
     *
     * @param items the items in this {@link ItemPagerAdapter}.
     */
    public final void setItems(final List<T> items) {
        mItems = items;

        notifyDataSetChanged();
    }

    /**
     * Return the layout ID to inflate for each row in the pager.
     *
     * @return a layout ID.
     */
    protected abstract int getLayoutId();

    /**
     * Get the item at {@code position}.
     *
     * @param position the position for which to get the item.
     * @return the item at {@code position}.
     */
    private T getItemAt(final int position) {
        return mItems.get(position);
    }
}
