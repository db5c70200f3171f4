package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsListFragment;
import android.support.v4.app.FragmentActivity;

/**
 * The parcelable callback required to persist current paging state.
 */
public final class LocationsListActivity$LocationListNextPagingCallback extends
        PagingLevelUpWorkerWrapperCallback<LocationList> {

    /**
     * The parcelable component
     */
    public static final Parcelable.Creator<LocationsListActivity$LocationListNextPagingCallback> CREATOR =
            createCreator(LocationsListActivity$LocationListNextPagingCallback.class);

    /**
     * Inserting a locations list refresh callback into the next paging wrapper.
     * @param callback callback which refreshes the locations list.
     */
    public LocationsListActivity$LocationListNextPagingCallback(final LevelUpWorkerCallback<LocationList> callback) {
        super(callback);
    }

    /**
     * Create a new wrapper callback from a Parcel.
     * @param in the parcel to read.
     */
    public LocationsListActivity$LocationListNextPagingCallback(final Parcel in) {
        super(in);
    }

    @Override
    public final void onNextPageLoaded(final FragmentActivity activity) {
        // The base class runs first; loading is then cleared so the next page can be requested.
        super.onNextPageLoaded(activity);
        LocationsListActivity.resetLoading();
        // The list fragment must be attached under the AbstractNearbyLocationsListFragment
        // class-name tag, or the field access below throws.
        final LevelUpLocationsListFragment locationsList =
                (LevelUpLocationsListFragment) activity
                        .getSupportFragmentManager().findFragmentByTag(AbstractNearbyLocationsListFragment.class.getName());
        // Auto-loading stays on only while more pages remain.
        locationsList.autoLoadEnabled = canPage;

        if (canPage) {
            // The list is refreshed only when there is another page to fetch.
            locationsList.refreshLocations();
        }
    }
}
