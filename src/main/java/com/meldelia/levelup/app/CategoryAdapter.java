package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Adapter for the list of merchant categories.
 */
public final class CategoryAdapter
        extends AbstractHeaderListAdapter<CharSequence, CursorIdAdapter> {
    /**
     * Construct a new {@link CategoryAdapter}.
     * 
     * @param context the context for the adapters.
     * @param adapter the adapter for the categories.
     */
    public CategoryAdapter(@NonNull final Context context, @NonNull final CursorIdAdapter adapter) {
        // The provider inserts the "all locations" title as a header at position 0, ahead of the
        // categories supplied by the cursor adapter.
        super(adapter, new AllLocationsItemProvider(context));
    }

    @Override
    protected void bindHeader(@NonNull final View view, final CharSequence item,
            final int position) {
        // Header rows use the platform text1 view, and their items arrive as CharSequence titles.
        final TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(item);
    }

    @Override
    protected int getHeaderLayoutId() {
        return LayoutIds.list_item_category;
    }

    /**
     * {@inheritDoc}
     * 
     * @return true
     */
    @Override
    public boolean isEnabled(final int position) {
        // Every row, header included, can be selected.
        return true;
    }
}
