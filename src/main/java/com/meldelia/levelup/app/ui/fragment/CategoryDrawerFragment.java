/*
 * Lists categories from a loaded cursor inside a sliding drawer and turns a tapped row into a
 * category selection, updating the filter button text to match. The cursor is wrapped in three
 * adapter layers: a cursor adapter, a grouping adapter that adds group rows, and an outer adapter
 * that adds header rows. When the cursor loads, the first enabled row is selected if
 * selectedPosition still holds Integer.MIN_VALUE; otherwise the stored position is selected again.
 * A back stack listener stays registered from onCreate until onDestroy.
 */
package com.meldelia.levelup.app.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.CategoryAdapter;
import com.meldelia.levelup.app.CategoryDrawerRefreshListener;
import com.meldelia.levelup.app.CategoryHeaderAdapter;
import com.meldelia.levelup.app.CursorIdAdapter;
import com.meldelia.levelup.app.DrawerItemClickListener;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.ui.fragment.AbstractCategorySelectionFragment;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Category drawer list for filtering places.
 */
public final class CategoryDrawerFragment extends AbstractCategorySelectionFragment {

    /**
     * {@code HeaderViewListAdapter} wrapping the category list cursor.
     */
    private CategoryHeaderAdapter adapter;

    /**
     * Listener for managing opening and closing the drawer.
     */
    private DrawerItemClickListener drawerListener;

    /**
     * Listener for refreshing the drawer when the back stack changes.
     */
    private CategoryDrawerRefreshListener refreshListener;

    /**
     * Get the selected position of the given fragment.
     *
     * @param fragment the fragment to read from.
     * @return the selected position.
     */
    public static int getSelectedPosition(final CategoryDrawerFragment fragment) {
        // Exposes the inherited selectedPosition to collaborators outside this class;
        // Integer.MIN_VALUE means nothing has been selected yet, as onCursorLoaded treats it.
        return fragment.selectedPosition;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshListener = new CategoryDrawerRefreshListener(this);
        // The listener is registered against the fragment's lifetime rather than its view's, so it
        // must be removed in onDestroy.
        getFragmentManager().addOnBackStackChangedListener(refreshListener);
    }

    @Override
    public void onDestroy() {
        // The field is nulled after removal, so the listener is only unregistered once.
        if (null != refreshListener) {
            getFragmentManager().removeOnBackStackChangedListener(refreshListener);
            refreshListener = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_category_filter_list, container, false);
    }

    @Override
    public void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ListView listView = (ListView) view.findViewById(android.R.id.list);
        final SlidingDrawer drawer =
                (SlidingDrawer) view.findViewById(LevelUpViewIds.filter_drawer);

        // The drawer is required, so a layout without it fails here rather than with a
        // NullPointerException when the drawer listeners are set below.
        if (null == drawer) {
            throw new AssertionError("Must have a SlidingDrawer of ID R.id.filter_drawer");
        }

        // One listener object handles item clicks as well as the drawer's open and close events.
        drawerListener = new DrawerItemClickListener(this, drawer);
        listView.setOnItemClickListener(drawerListener);
        listView.setItemChecked(selectedPosition, true);

        drawer.setOnDrawerOpenListener(drawerListener);
        drawer.setOnDrawerCloseListener(drawerListener);
    }

    @Override
    protected void onCursorLoaded(final Cursor cursor) {

        final Context context = Preconditions.checkNotNull(getActivity());
        final ListView listView = (ListView) getView().findViewById(android.R.id.list);

        // Layering order matters: selectItem later unwraps CategoryHeaderAdapter to
        // CategoryAdapter, and CategoryAdapter to CursorIdAdapter, with these exact casts.
        final CursorIdAdapter cursorAdapter =
                new CursorIdAdapter(context, cursor, LayoutIds.list_item_category);

        final CategoryAdapter groupAdapter =
                new CategoryAdapter(Preconditions.checkNotNull(getActivity()), cursorAdapter);

        adapter = new CategoryHeaderAdapter(context, groupAdapter);

        listView.setAdapter(adapter);

        // For example, if row 0 is a disabled header and row 1 is enabled, the loop selects row 1.
        // If no row is enabled, nothing is selected.
        if (Integer.MIN_VALUE == selectedPosition) { /* default */
            /*
             * Select the first selectable item.
             */
            final int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                if (adapter.isEnabled(i)) {
                    selectItem(i);
                    break;
                }
            }

        } else {
            /*
             * Restore the previous position.
             */
            selectItem(selectedPosition);
        }
    }

    @Override
    protected void onCursorReset() {
        // The view may already be gone when the loader resets; detaching the adapter stops the
        // list from using the old cursor.
        final View view = getView();
        if (null != view) {
            final ListView listView = (ListView) view.findViewById(android.R.id.list);
            listView.setAdapter(null);
        }
    }

    /**
     * Select an item.
     *
     * @param position the item position in the list.
     * @return the result of the category selection, or {@code false} if the position is a
     *         header.
     */
    public boolean selectItem(final int position) {

        boolean realSelection = false;

        // Before the first cursor load the adapter is null, so the call returns false and checks
        // nothing.
        if (null != adapter) {

            if (!adapter.isHeaderPosition(position)) {

                final TextView filterButton =
                        (TextView) getView().findViewById(LevelUpViewIds.filter_button_text);

                final CategoryAdapter groupAdapter =
                        (CategoryAdapter) adapter.getWrappedAdapter();
                // Each wrapper maps the position into its wrapped adapter's own indices. A group
                // row in CategoryAdapter has no cursor row of its own.
                final int adapterPos = adapter.getWrappedPosition(position);

                if (groupAdapter.isHeaderPosition(adapterPos)) {
                    /* Group row: select with -1 as the category. */
                    realSelection = selectCategory(-1, position);
                    filterButton.setText(AppResourceIds.places_list_filter_box_text);
                } else {
                    final CursorIdAdapter cursorAdapter =
                            groupAdapter.getWrappedAdapter();

                    final int curPos = groupAdapter.getWrappedPosition(adapterPos);
                    final Integer id = cursorAdapter.getIdAt(curPos);
                    // getString reads the cursor's current row, so the cursor must first be moved
                    // to curPos; a failed move throws instead of showing the wrong name.
                    if (!cursorAdapter.getCursor().moveToPosition(curPos)) {
                        throw new IllegalArgumentException("cannot move to provided position");
                    }
                    // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no
                    // "name" column.
                    filterButton.setText(
                            Preconditions.checkNotNull(cursorAdapter.getCursor()
                                    .getString(cursorAdapter.getCursor().getColumnIndexOrThrow("name"))));
                    realSelection = selectCategory(id, position);
                }

            }

            // The row is checked even for outer header positions, where realSelection stays false.
            final ListView listView = (ListView) getView().findViewById(android.R.id.list);
            /*
             * Always set checked.
             */
            listView.setItemChecked(position, true);
        }
        return realSelection;
    }

}
