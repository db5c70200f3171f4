package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.widget.CursorAdapter;

/**
 * {@link BaseCursorAdapter} that deals with text items and a constructor that accepts layout IDs.
 * <p />
 * Binds the {@code name} column to {@code android.R.id.text1}; items are the values of the
 * {@code id} column.
 */
public final class CursorIdAdapter extends CursorAdapter {

    /**
     * The layout ID for inflating views.
     *
     * @see #newView(Context, Cursor, ViewGroup)
     */
    private final int layoutId;

    @Override
    public final Object getItem(final int position) {
        // Items are values of the integer id column, not cursor rows.
        return getIdAt(position);
    }

    /**
     * Construct a new {@link CursorIdAdapter} for the {@code cursor}.
     * <p />
     * When a new view is needed, the view is inflated using {@code adapterLayoutId} and bound
     * to {@code android.R.id.text1}.
     *
     * @param context the context in which this adapter is being constructed.
     * @param cursor the cursor to adapt.
     * @param adapterLayoutId the layout ID to inflate.
     */
    public CursorIdAdapter(final Context context, final Cursor cursor,
            final int adapterLayoutId) {
        super(context, cursor, true);
        layoutId = adapterLayoutId;
    }

    @Override
    public final void bindView(final View view, final Context context,
            final Cursor cursor) {
        final TextView vNameView =
                (TextView) view.findViewById(android.R.id.text1);

        // The cursor must have a name column; getColumnIndexOrThrow throws
        // IllegalArgumentException otherwise.
        vNameView.setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
    }

    /**
     * Return the id at the given position in the cursor wrapped by this adapter.
     *
     * @param position the position for which the id is requested.
     * @return the id at the position.
     */
    public final Integer getIdAt(final int position) {
        // The id is read straight from the cursor returned for position, before anything else can
        // move it.
        final Cursor cursor = (Cursor) super.getItem(position);
        // Requires a column named id, with no underscore.
        return Preconditions.checkNotNull(Integer.valueOf((cursor.getInt(cursor
                .getColumnIndexOrThrow("id")))));
    }

    @Override
    public final View newView(final Context context, final Cursor cursor,
            final ViewGroup parent) {
        // Inflated with parent for layout params but not attached; the list attaches it.
        return Preconditions.checkNotNull(LayoutInflater.from(context)
                .inflate(layoutId, parent, false));
    }
}
