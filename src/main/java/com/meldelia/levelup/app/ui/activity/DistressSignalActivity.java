/*
 * Location list screen for distress signals. On first creation it adds a DistressSignalFragment
 * tagged with the nearby-list fragment's class name, and every resume restarts the location
 * loader. executeRequest runs each paging request through a LevelUpWorkerFragment with a
 * LocationListNextPagingCallback, reusing the callback that an existing worker fragment already
 * holds. On an OK response that callback refreshes the list and sets dataLoaded. The current
 * callback and dataLoaded survive recreation through saved state, and a restored dataLoaded of
 * true triggers a list refresh.
 */
package com.meldelia.levelup.app.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.DistressSignalLocationCallbacks;
import com.meldelia.levelup.app.DistressSignalLoaderStarter;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.LocationListRequestSource;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.RequestLoaderCallbacks;
import com.meldelia.levelup.app.RequestParameterProvider;
import com.meldelia.levelup.app.RequestSource;
import com.meldelia.levelup.app.ui.callback.DistressLocationListRefreshCallback;
import com.meldelia.levelup.app.ui.fragment.DistressSignalFragment;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.activity.AbstractLocationListActivity;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Display the distress signal merchant list.
 */
public class DistressSignalActivity extends AbstractLocationListActivity {

    /**
     * Generated once per class load and used for the location loader restarted in
     * onResumeFragments.
     */
    private static final int sLocationLoaderId = IdGenerator.generateId();

    /**
     * Both bundle keys are prefixed with the class name, which keeps them apart from keys saved by
     * other classes.
     */
    private static final String callbackStateKey =
            DistressSignalActivity.class.getName() + ".state.PARCELABLE_CALLBACK";

    private static final String dataLoadedStateKey =
            DistressSignalActivity.class.getName() + ".state.DATA_LOADED";

    /**
     * The callback for the nearby merchants list.
     */
    private final DistressSignalLocationCallbacks loaderCallbacks =
            new DistressSignalLocationCallbacks(this);

    private DistressSignalActivity$LocationListNextPagingCallback nextPagingCallback;

    private boolean locationLoadStarted;

    /**
     * Package-private so that LocationListNextPagingCallback can set it after an OK response.
     */
    boolean dataLoaded = false;

    /**
     * Returns a loader starter until markLocationLoadStarted sets locationLoadStarted, and null
     * after that.
     */
    @Override
    public final Runnable getAfterLocationFixTask() {
        return locationLoadStarted ? null : new DistressSignalLoaderStarter(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_distress_signal);
        setTitle(AppResourceIds.title_distress_signal);

        // Only a fresh start adds the fragment; after recreation the fragment manager restores it,
        // so adding it again would give two.
        if (savedInstanceState == null) {
            final DistressSignalFragment listFragment = new DistressSignalFragment();

            final FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(LevelUpViewIds.levelup_activity_content,
                    listFragment, AbstractNearbyLocationsListFragment.class.getName());
            fragmentTransaction.commit();
        } else {
            nextPagingCallback = savedInstanceState.getParcelable(callbackStateKey);
            dataLoaded = savedInstanceState.getBoolean(dataLoadedStateKey);
            // The tagged fragment is looked up and refreshed only when data had loaded before the
            // state was saved.
            if (dataLoaded) {
                final Object nearbyMerchantsListFragment =
                        getSupportFragmentManager().findFragmentByTag(
                                AbstractNearbyLocationsListFragment.class.getName());
                ((AbstractNearbyLocationsListFragment) nearbyMerchantsListFragment)
                        .refreshLocations();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null nextPagingCallback is saved as null, so a recreated screen that never sent a
        // request restores null.
        outState.putParcelable(callbackStateKey, nextPagingCallback);
        outState.putBoolean(dataLoadedStateKey, dataLoaded);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Unlike initLoader, restartLoader drops any existing loader with this id and starts a new
        // one, so each resume reloads locations.
        getSupportLoaderManager().restartLoader(sLocationLoaderId, null, this.loaderCallbacks);
    }

    @Override
    public final void executeRequest(final AbstractRequest request) {
        final FragmentManager fragmentManager =
                getSupportFragmentManager();

        // The worker fragment is tagged with the callback class name, so this lookup finds one
        // left from an earlier request, for example after recreation.
        final LevelUpWorkerFragment callbackHolderFragment =
                (LevelUpWorkerFragment) fragmentManager
                        .findFragmentByTag(DistressSignalActivity$LocationListNextPagingCallback.class.getName());

        final DistressSignalActivity$LocationListNextPagingCallback callback;
        if (null != callbackHolderFragment) {
            callback = (DistressSignalActivity$LocationListNextPagingCallback) callbackHolderFragment.getCallback();
        } else {
            // A new callback wraps a DistressLocationListRefreshCallback built from the request
            // and that class's own name.
            callback =
                    new DistressSignalActivity$LocationListNextPagingCallback(new DistressLocationListRefreshCallback(
                            request, Preconditions
                                    .checkNotNull(DistressLocationListRefreshCallback.class.getName())));
        }

        // Stored so that onSaveInstanceState can parcel it.
        nextPagingCallback = callback;
        LevelUpWorkerFragment.attachAllowingStateLoss(fragmentManager, request, callback);

    }

    public static RequestLoaderCallbacks getNearbyCallbacks(DistressSignalActivity activity) {
        return activity.mNearbyCallbacks;
    }

    @Override
    public final RequestSource createRequestSource(final Context context) {
        return new LocationListRequestSource(context, new AccessTokenCacheRetriever(),
                new RequestParameterProvider(context), RequestConfig.from(context), this.location);
    }

    public static DistressSignalActivity$LocationListNextPagingCallback getNextPagingCallback(
            DistressSignalActivity activity) {
        return activity.nextPagingCallback;
    }

    public static int getListLoaderId() {
        return sListLoaderId;
    }

    /**
     * Once set, locationLoadStarted makes getAfterLocationFixTask return null for good. The method
     * always returns true.
     */
    public static boolean markLocationLoadStarted(DistressSignalActivity activity) {
        activity.locationLoadStarted = true;
        return true;
    }
}
