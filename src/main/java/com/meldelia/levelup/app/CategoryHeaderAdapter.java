package com.meldelia.levelup.app;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Wrapping {@link android.widget.ListAdapter} that provides section headers to
 * a {@link CategoryAdapter}.
 */
public final class CategoryHeaderAdapter extends AbstractHeaderListAdapter {

    /**
     * Constructs a new {@link CategoryHeaderAdapter} that generates headers for the given
     * {@link CategoryAdapter} using text from the given {@link android.content.Context}.
     *
     * @param context {@link android.content.Context} to retrieve strings from.
     * @param listAdapter {@link CategoryAdapter} to wrap and generate headers for.
     */
    public CategoryHeaderAdapter(final Context context, final CategoryAdapter listAdapter) {
        // The header callback decides where headers go and supplies their text.
        super(listAdapter, new FilterSectionHeaderCallback(context));
    }

    @Override
    protected void bindHeader(final View v, final Object header, final int position) {
        // For header rows the object is the CharSequence label from FilterSectionHeaderCallback.
        final CharSequence text = (CharSequence) header;
        ((TextView) v.findViewById(android.R.id.text1)).setText(text);
    }

    @Override
    protected int getHeaderLayoutId() {
        // This layout must contain android.R.id.text1.
        return LayoutIds.list_item_category_header;
    }
}
