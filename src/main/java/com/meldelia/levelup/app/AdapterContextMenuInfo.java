package com.meldelia.levelup.app;

import android.view.ContextMenu;
import android.view.View;

/**
 * Extra menu information provided to the {@link
 * android.view.View.OnCreateContextMenuListener#onCreateContextMenu(ContextMenu, View,
 * android.view.ContextMenu.ContextMenuInfo) View.OnCreateContextMenuListener#onCreateContextMenu(ContextMenu,
 * View, ContextMenuInfo)} call when the context menu for this view is
 * being built.
 */
public final class AdapterContextMenuInfo implements ContextMenu.ContextMenuInfo {
    /**
     * @param targetView The view for which the context menu was brought up
     * @param pos The position of the view in the adapter
     * @param inId The row id of the item for which the context menu
     *        is being displayed
     */
    public AdapterContextMenuInfo(final View targetView, final int pos, final long inId) {
        this.targetView = targetView;
        this.position = pos;
        this.id = inId;
    }

    /**
     * The child view for which the context menu is being displayed. This
     * will be one of the children of this AdapterView.
     */
    public View targetView;

    /**
     * The position in the adapter for which the context menu is being
     * displayed.
     */
    public int position;

    /**
     * The row id of the item for which the context menu is being displayed.
     */
    public long id;
}
