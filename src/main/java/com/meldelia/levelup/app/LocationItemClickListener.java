/*
 * Opens full details for a tapped row in the all-locations list. The row's item is read back from
 * the fragment's list view, and its location is passed to LocationFullDetailsActivity.launch.
 */
package com.meldelia.levelup.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelia.levelup.ui.activity.LocationFullDetailsActivity;
import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * OnItemClickListener for the locations list, which launches the
 * {@link LocationFullDetailsActivity}.
 */
public final class LocationItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The fragment host for this callback.
     */
    final LevelUpAllLocationsListFragment mFragment;

    /**
     * @param fragment
     *            the fragment which hosts this OnItemClickListener
     */
    public LocationItemClickListener(final LevelUpAllLocationsListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {

        // The item is fetched from the list view found under android.R.id.list in the fragment's
        // view, not from the parent argument, and each item is cast to ProximateLocation.
        final ProximateLocation location = (ProximateLocation) ((ListView) ViewFinder
                .findRequiredView(mFragment.getView(), android.R.id.list))
                .getItemAtPosition(position);

        // A row whose item is null opens nothing, and the activity must be attached for the
        // launch.
        if (location != null) {
            LocationFullDetailsActivity.launch(Preconditions.checkNotNull(mFragment.getActivity()),
                    location.location);
        }
    }
}
