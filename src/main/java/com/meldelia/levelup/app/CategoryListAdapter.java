package com.meldelia.levelup.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Category list adapter that adds headers to a wrapped {@link ListAdapter} of categories.
 */
public final class CategoryListAdapter
        extends
        AbstractHeaderListAdapter {

    /**
     * Layout inflater for headers.
     */
    private final LayoutInflater inflater;

    /**
     * Construct a {@link CategoryListAdapter}.
     *
     * @param context the context to use.
     * @param list the list to wrap.
     * @param textId the resource ID to use to generate headers.
     */
    public CategoryListAdapter(final Context context, final ListAdapter list, final int textId) {
        // rebuild runs in super before inflater is set. The inflater is only used once views are
        // requested.
        super(list, new ResourceTextCallback(context, textId));
        inflater = LayoutInflater.from(context);
    }

    // unconditionally enable the headers.
    @Override
    public final boolean isEnabled(final int position) {
        // Headers are selectable here, unlike in the base adapter.
        return true;
    }

    /**
     * getHeaderLayoutId applies only to drop-down rows.
     */
    @Override
    public final View inflateHeader(final int position, final ViewGroup parent,
            final boolean isDropDown) {
        // we decide on the inflated view depending on whether or not this is
        // the drop down.
        return isDropDown ?
                super.inflateHeader(position, parent, isDropDown) :
                inflater.inflate(
                        LayoutIds.levelup_list_item_locations_categories_item,
                        parent, false);
    }

    @Override
    public final int getHeaderLayoutId() {
        return LayoutIds.levelup_list_item_locations_categories_header;
    }

    @Override
    public final void bindHeader(final View retView, final Object object, final int position) {
        // Header objects must be CharSequence, or this cast throws ClassCastException.
        final CharSequence heading = (CharSequence) object;
        ((TextView) retView.findViewById(android.R.id.text1)).setText(heading);

    }
}
