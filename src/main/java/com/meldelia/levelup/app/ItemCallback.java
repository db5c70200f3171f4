package com.meldelia.levelup.app;

/**
 * Callback for items in an {@link ItemPagerAdapter}.
 *
 * @param <R> the type to return when an item is clicked.
 * @see ItemPagerAdapter
 */
public interface ItemCallback<R> {

    /**
     * Handle on-click'ness for items in the pager adapter.
     *
     * @param item the item that was selected.
     */
    void onItemSelected(final R item);

}
