/*
 * Profile screen that also fetches the location list used to pick a favorite location, with
 * results tied to the location content URI. It then replaces the layout and title set by
 * UserProfileActivity with its own.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.RequestParameterProvider;
import com.meldelia.levelup.app.LocationListRequestSource;
import android.os.Bundle;

import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Date;
import android.support.v4.app.FragmentManager;

public class UserProfileFavoriteLocationActivity extends UserProfileActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load the location list, reusing the callback of a running worker if there is one
        final AbstractRequest request =
                new LocationListRequestSource(this,
                        new AccessTokenCacheRetriever(),
                        new RequestParameterProvider(this),
                        RequestConfig.from(this), null).newRequest(null);

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag is the callback class name; after recreation a worker still registered under it
        // is found here and its callback kept, so the callback's state carries over.
        final LevelUpWorkerFragment<?> workerFragment =
                (LevelUpWorkerFragment<?>) fragmentManager
                        .findFragmentByTag(LocationListRefreshCallback.class.getName());
        final LocationListRefreshCallback callback;

        if (workerFragment != null) {
            callback = (LocationListRefreshCallback) workerFragment.getCallback();
        } else {
            // A new callback is stamped with the current time.
            callback = new LocationListRefreshCallback(new Date());
        }

        // Runs on every onCreate, including after recreation, with either the reused or the new
        // callback.
        LevelUpWorkerFragment.attachAllowingStateLoss(fragmentManager, request, callback,
                LocationContentHelper.getContentUri(this), null, null);

        // This second setContentView replaces the profile layout set by super.onCreate, and the
        // title set next likewise replaces the superclass's title.
        setContentView(LayoutIds.levelup_activity_user_profile_favorite_location);
        setTitle(StringResources.levelup_title_user_profile);
    }
}
