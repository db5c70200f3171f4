package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.RequestParameterProvider;
import com.meldelia.levelup.app.LocationListRequestSource;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LoadLocationsRunnable;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.RequestSource;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Date;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * This {@link android.app.Activity} shows locations in a list.
 */
public class LocationsListActivity extends AbstractLocationListActivity {

    /**
     * The persistent instance state key containing the most recent callback.
     */
    private static final String sCallbackStateKey = LocationsListActivity.class.getName()
            + ".state.PARCELABLE_CALLBACK";

    /**
     * true if we are currently waiting on an API call for paging, false otherwise
     */
    static boolean loading = false;

    /**
     * {@link LocationsListActivity$LocationListNextPagingCallback} for getting next set of results.
     *
     * @param activity the activity holding the callback.
     * @return {@link LocationsListActivity$LocationListNextPagingCallback} for getting next set of results.
     */
    public static LocationsListActivity$LocationListNextPagingCallback getNextPagingCallback(
            final LocationsListActivity activity) {
        // Returns null until a page request has run or a saved callback has been restored.
        return activity.mNextPagingCallback;
    }

    /**
     * Marks paging as no longer in progress.
     *
     * @return always false.
     */
    static boolean resetLoading() {
        // Always returns false.
        loading = false;
        return false;
    }

    /**
     * The most recent instance of the next paging callback. It is saved to and restored from the instance state.
     */
    private LocationsListActivity$LocationListNextPagingCallback mNextPagingCallback;

    /**
     * Returns a runnable that loads the locations for this activity.
     */
    @Override
    public final Runnable getAfterLocationFixTask() {
        return new LoadLocationsRunnable(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.levelup_activity_locations_list);
        setTitle(StringResources.levelup_title_locations_list);
        // The list fragment is added only on first creation; on recreation the saved paging
        // callback is restored instead.
        if (null == savedInstanceState) {
            final LevelUpLocationsListFragment frag = new LevelUpLocationsListFragment();

            final FragmentTransaction transaction =
                    getSupportFragmentManager().beginTransaction();
            transaction.add(LevelUpViewIds.levelup_activity_content, frag,
                    AbstractNearbyLocationsListFragment.class.getName());
            transaction.commit();
        } else {
            mNextPagingCallback =
                    (LocationsListActivity$LocationListNextPagingCallback) savedInstanceState.getParcelable(sCallbackStateKey);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The callback is parcelable, so paging can continue after recreation; it may be null if
        // no request has run.
        outState.putParcelable(sCallbackStateKey, mNextPagingCallback);
    }

    @Override
    public final RequestSource createRequestSource(final Context context) {
        return new LocationListRequestSource(context, new AccessTokenCacheRetriever(),
                new RequestParameterProvider(context), RequestConfig.from(context),
                location);
    }

    @Override
    public final void executeRequest(final AbstractRequest result) {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        final LocationsListActivity$LocationListNextPagingCallback callback;

        // An existing worker under the paging callback's class-name tag (set by attach) keeps its
        // callback, so paging state continues; its callback must be a
        // LocationListNextPagingCallback.
        final LevelUpWorkerFragment frag =
                (LevelUpWorkerFragment) fragmentManager.findFragmentByTag(LocationsListActivity$LocationListNextPagingCallback.class.getName());

        if (null != frag) {
            callback = (LocationsListActivity$LocationListNextPagingCallback) frag.getCallback();
        } else {
            callback =
                    new LocationsListActivity$LocationListNextPagingCallback(
                            new LocationListRefreshCallback(new Date()));
        }
        mNextPagingCallback = callback;
        // The flag is static, so it is shared by every instance and is not part of the saved
        // instance state.
        loading = true;

        LevelUpWorkerFragment.attachAllowingStateLoss(fragmentManager, result, callback,
                LocationContentHelper.getContentUri(this), null, null);
    }

    /**
     * Attempts to get the next set of locations.
     */
    public final void loadNextPage() {
        // Does nothing while a page is loading or before any callback exists.
        if (!loading && null != mNextPagingCallback) {
            final RequestSource requestFactory = createRequestSource(this);

            final PagingLevelUpWorkerWrapperCallback<LocationList> next = mNextPagingCallback;

            final Uri nextLocations = next.nextUri;

            // A null next URI means there are no more pages.
            if (null != nextLocations) {
                final AbstractRequest nextRequest = requestFactory.newRequest(nextLocations);
                if (null != nextRequest) {
                    // loading is set only once a request was actually built, so a null request
                    // leaves paging open.
                    loading = true;
                    LevelUpWorkerFragment.attachAllowingStateLoss(getSupportFragmentManager(),
                            nextRequest, next);
                }

            }
        }
    }
}
