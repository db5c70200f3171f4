/*
 * Drives a device location loader for a location list activity and reacts to its result.
 * onCreateLoader builds a DeviceLocationLoader on the application context, and onLoadFinished then
 * either applies a non-null fix or shows a location error dialog. With a fix, it removes any error
 * dialog, passes latitude and longitude to the nearby list fragment if one is attached, stores the
 * fix in the activity's location field and posts the activity's after-fix task to its handler.
 * Dialogs are found and added under the dialog class name as their tag, so the null branch adds no
 * second dialog once the first can be found.
 */
package com.meldelia.levelup.app;

import android.location.Location;
import android.os.Bundle;

import com.meldelia.levelup.ui.activity.AbstractLocationListActivity;
import com.meldelia.levelup.ui.activity.AbstractLocationListActivity.LocationErrorDialogFragment;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class LocationLoaderCallbacks
        implements LoaderCallbacks<Location> {
    /**
     * We need the activity for the support fragment manager.
     */
    final AbstractLocationListActivity activity;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     */
    public LocationLoaderCallbacks(final AbstractLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Location> onCreateLoader(final int loaderId, final Bundle args) {
        // The application context keeps the loader from holding the activity, which a loader can
        // outlive.
        return new DeviceLocationLoader(this.activity.getApplicationContext());
    }

    @Override
    public void onLoadFinished(final Loader<Location> loader, final Location location) {
        if (null != location) {
            final LocationErrorDialogFragment dialogFragment = (LocationErrorDialogFragment) this.activity
                    .getSupportFragmentManager()
                    .findFragmentByTag(LocationErrorDialogFragment.class.getName());

            if (null != dialogFragment) {
                // Allowing state loss: no transaction may commit inside onLoadFinished.
                this.activity.getSupportFragmentManager().beginTransaction()
                        .remove(dialogFragment).commitAllowingStateLoss();
            }

            final AbstractNearbyLocationsListFragment fragment = (AbstractNearbyLocationsListFragment) this.activity
                    .getSupportFragmentManager().findFragmentByTag(
                    AbstractNearbyLocationsListFragment.class.getName());

            if (null != fragment) {
                fragment.setLocation(location.getLatitude(), location.getLongitude());
            }

            this.activity.location = location;

            // The task is posted rather than run inline, so it runs after this callback returns; a
            // null task means nothing is queued.
            final Runnable runAfterLocationDetection = this.activity.getAfterLocationFixTask();

            if (null != runAfterLocationDetection) {
                AbstractLocationListActivity.getHandler(this.activity).post(runAfterLocationDetection);
            }

        } else {
            // location is null, display error dialog if it is not already displayed.
            if (null == this.activity
                    .getSupportFragmentManager()
                    .findFragmentByTag(LocationErrorDialogFragment.class.getName())) {

                // The fragment class name is the tag, so the lookup just above and the one in the
                // fix branch can both find this dialog.
                this.activity.getSupportFragmentManager().beginTransaction()
                        .add(new LocationErrorDialogFragment(),
                                LocationErrorDialogFragment.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Location> loader) {
        // Empty, no action needed.
    }
}
