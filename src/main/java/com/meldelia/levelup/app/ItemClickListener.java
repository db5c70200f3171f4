package com.meldelia.levelup.app;

import android.view.View;

/**
 * An {@link View.OnClickListener} that passes its item to an {@link ItemCallback}.
 *
 * @param <R> the type to return.
 */
/* package */final class ItemClickListener<R> implements View.OnClickListener {

    /**
     * Pager adapter.
     */
    private final ItemPagerAdapter<R> adapter;

    /**
     * Callback.
     */
    private final ItemCallback<R> listener;

    /**
     * Item to pass to the listener.
     */
    private final R item;

    /**
     * Position.
     */
    private final int position;

    /**
     * Construct a new listener.
     *
     * @param itemPagerAdapter the pager adapter.
     * @param itemCallback the item to callback.
     * @param itemAt the item being roated through.
     * @param position the row position at which this adapter is being invoked.
     */
    public ItemClickListener(final ItemPagerAdapter<R> itemPagerAdapter,
            final ItemCallback<R> itemCallback,
            final R itemAt, final int position) {
        adapter = itemPagerAdapter;
        listener = itemCallback;
        item = itemAt;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // Passes only the item captured at construction. The listener is never null here, because
        // ItemPagerAdapter only builds one when it has a callback.
        listener.onItemSelected(item);
    }
}
