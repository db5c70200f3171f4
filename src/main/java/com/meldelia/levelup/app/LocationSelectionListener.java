package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.activity.LocationFullDetailsActivity;
import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * Listener that opens the full details of a selected location.
 */
public final class LocationSelectionListener implements ItemCallback {

    /**
     * The fragment host for this callback.
     */
    final LevelUpAllLocationsListFragment mFragment;

    /**
     * @param fragment
     *            the fragment which hosts this LocationSelectionCallback.
     */
    public LocationSelectionListener(final LevelUpAllLocationsListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public final void onItemSelected(final Object item) {

        // The item must be a ProximateLocation or null. Any other type throws ClassCastException.
        final ProximateLocation location = (ProximateLocation) item;
        // A null item opens nothing.
        if (location != null) {
            // The fragment must still have an Activity, or checkNotNull throws.
            LocationFullDetailsActivity.launch(Preconditions.checkNotNull(mFragment.getActivity()),
                    location.location);
        }
    }
}
