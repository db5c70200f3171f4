/*
 * Groups locations under distance headers. During rebuild, DistanceHeaderUpdater decides where the
 * headers go, and this class supplies the header layout and writes each header's text. New items
 * go to the wrapped ParcelableListAdapter, and the base class listens to that adapter so that a
 * change re-runs the header placement.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.List;

/**
 * Adapter that inserts a header between groups of locations separated by distance.
 */
public final class DistanceHeaderAdapter extends
        AbstractHeaderListAdapter
        implements ReplaceableListAdapter<ProximateLocation> {

    /**
     * Handle to the underlying list adapter for binding items.
     */
    private final ParcelableListAdapter<ProximateLocation> mList;

    /**
     * Construct a DistanceHeaderAdapter.
     *
     * @param list the list to adapt and insert headers.
     */
    public DistanceHeaderAdapter(final ParcelableListAdapter<ProximateLocation> list) {
        // The list is passed to the base class as the wrapped adapter and is also kept here with
        // its element type, so that setItems can reach it.
        super(list, new DistanceHeaderUpdater());
        this.mList = list;
    }

    @Override
    public final int getHeaderLayoutId() {
        return LayoutIds.levelup_list_item_header;
    }

    @Override
    public final void setItems(final List<ProximateLocation> items) {
        // No rebuild happens here directly; it runs when the wrapped adapter notifies its
        // observers, as ImmutableListAdapter.setItems does.
        mList.setItems(items);
    }

    @Override
    public final void bindHeader(final View retView, final Object object, final int position) {
        // Each header object is the Float distance that DistanceHeaderUpdater inserted.
        final Float range = (Float) object;
        final TextView line1 =
                (TextView) retView.findViewById(android.R.id.text1);

        // Nothing is bound if the header layout has no text1 view.
        if (null != line1) {
            final Context context = Preconditions.checkNotNull(retView.getContext());
            final String distanceString =
                    DistanceFormatter.formatRange(context, range,
                            DistanceUnit.MILE);

            // Position is the position in this adapter, so only a header at the very top of the
            // list gets the "near you" format.
            final int messageFormat =
                    (0 == position) ?
                            StringResources.levelup_locations_list_within_distance_near_you_format :
                            StringResources.levelup_locations_list_within_distance_format;

            final String headerString = retView.getResources().getString(messageFormat,
                            distanceString);

            line1.setText(headerString);
        }
    }
}
