/*
 * Feeds the device's location to the nearby-locations list of the distress signal screen. A
 * DeviceLocationLoader built on the application context produces a Location. When it finishes, the
 * fragment registered under the AbstractNearbyLocationsListFragment class name receives the fix's
 * coordinates, and the fix's accuracy becomes that fragment's search radius.
 */
package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.app.ui.activity.DistressSignalActivity;
import com.meldelia.levelup.app.ui.fragment.DistressSignalFragment;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Implementation of {@link LoaderCallbacks} that uses the {@link DeviceLocationLoader}
 * to find the device's location.
 */
public final class DistressSignalLocationCallbacks implements LoaderCallbacks {
    /**
     * The outer activity.
     */
    final DistressSignalActivity mActivity;

    /**
     * Constructor.
     *
     * @param activity the outer activity.
     */
    public DistressSignalLocationCallbacks(final DistressSignalActivity activity) {
        mActivity = activity;
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        return new DeviceLocationLoader(mActivity.getApplicationContext());
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        final Location location = (Location) data;
        // The lookup uses the abstract superclass's name as the tag, but the result is cast to
        // DistressSignalFragment, so a different fragment under that tag would throw
        // ClassCastException.
        final DistressSignalFragment fragment = (DistressSignalFragment) mActivity
                .getSupportFragmentManager().findFragmentByTag(
                        AbstractNearbyLocationsListFragment.class.getName());

        // A null fix or a missing fragment leaves the list untouched, and no fallback location is
        // applied.
        if (fragment != null && location != null) {
            fragment.setLocation(location.getLatitude(), location.getLongitude());
            // The reported accuracy becomes the search radius directly; for example, a fix
            // accurate to 25 meters sets searchRadius to 25.
            fragment.searchRadius = location.getAccuracy();
        }
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        // do nothing
    }
}
