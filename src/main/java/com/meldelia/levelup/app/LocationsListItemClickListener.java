package com.meldelia.levelup.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelia.levelup.ui.activity.LocationDetailsActivity;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsListFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * The onItemClick listener for the Location selector, which launches the
 * {@link LocationDetailsActivity}.
 */
public final class LocationsListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The fragment host for this callback.
     */
    final LevelUpLocationsListFragment mFragment;

    /**
     * @param fragment
     *            the fragment which hosts this on item click callback
     */
    public LocationsListItemClickListener(final LevelUpLocationsListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {

        // cast to ProximateLocation
        final ListView listView = (ListView) ViewFinder.findRequiredView(mFragment.getView(),
                android.R.id.list);
        // The item is read from the fragment's own list, which must be present in the fragment's
        // view.
        final Object o = listView.getItemAtPosition(position);
        // A null item is not skipped here: checkNotNull throws. An item of another type throws
        // ClassCastException.
        final ProximateLocation location = Preconditions.checkNotNull((ProximateLocation) o);

        // The fragment must still have an Activity, or checkNotNull throws.
        LocationDetailsActivity
                .launch(Preconditions.checkNotNull(mFragment.getActivity()), location.location);
    }
}
