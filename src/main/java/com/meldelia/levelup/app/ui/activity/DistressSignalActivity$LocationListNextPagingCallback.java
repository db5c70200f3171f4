package com.meldelia.levelup.app.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Callback that executes after the paging list callback completes.
 */
public final class DistressSignalActivity$LocationListNextPagingCallback extends
        PagingLevelUpWorkerWrapperCallback {
    /**
     * {@link android.os.Parcelable.Creator} instance that creates instances of this class from a
     * {@link android.os.Parcel}.
     */
    public static final Parcelable.Creator<DistressSignalActivity$LocationListNextPagingCallback> CREATOR =
            createCreator(DistressSignalActivity$LocationListNextPagingCallback.class);

    /**
     * @param callback the chained callback
     */
    public DistressSignalActivity$LocationListNextPagingCallback(final LevelUpWorkerCallback callback) {
        super(callback);
    }

    /**
     * @param in Parcel object to construct fields from.
     */
    public DistressSignalActivity$LocationListNextPagingCallback(final Parcel in) {
        // Used by CREATOR when the callback is restored from saved state.
        super(in);
    }

    /**
     * On a successful response, refreshes the nearby locations list and marks the data as loaded.
     */
    @Override
    public final void onSuccess(final FragmentActivity activity,
            final LevelUpResponse response, final Parcelable result,
            final boolean notifyCursorChange) {

        // The cast runs before the status check, so a non-null result of another type throws
        // ClassCastException.
        final LocationList locationList = (LocationList) result;

        // Only an OK response refreshes the list and sets dataLoaded. It expects the list fragment
        // to be present under its class-name tag.
        if (ResponseStatus.OK == response.status) {
            final Object nearbyMerchantsListFragment =
                    activity.getSupportFragmentManager().findFragmentByTag(
                            AbstractNearbyLocationsListFragment.class.getName());

            ((AbstractNearbyLocationsListFragment) nearbyMerchantsListFragment)
                    .refreshLocations();
            ((DistressSignalActivity) activity).dataLoaded = true;
        }
        // Called for every status so the wrapped paging callback always receives the response.
        super.onSuccess(activity, response, locationList, notifyCursorChange);
    }
}
