/*
 * Settings screen that starts one background refresh of the user on first creation only. A request
 * from FacebookRequestBuilder is paired with a UserRefreshCallback and handed to a
 * LevelUpWorkerFragment together with the user content URI.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.UserRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import android.support.v4.app.FragmentManager;

/**
 * The settings screen; refreshes the user when first created.
 */
public class SettingsActivity extends AbstractSecureLevelUpActivity {

    /**
     * The base class requires this method; a change in app lock state needs no action on this
     * screen.
     */
    @Override
    protected final void onAppLockChanged(final boolean locked) {
        // Unused.
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_settings);
        setTitle(StringResources.levelup_title_settings);

        // Skipped on recreation, so a rotation does not start a second refresh.
        if (null == savedInstanceState) {
            // The application context, not the activity, goes to the builder and to the content
            // URI lookup.
            final Context context = getApplicationContext();

            final FragmentManager fragmentManager = getSupportFragmentManager();

            final FacebookRequestBuilder builder = new FacebookRequestBuilder(context, new AccessTokenCacheRetriever());

            final AbstractRequest request = builder.build();
            // The callback is tagged with its own class name.
            final UserRefreshCallback callback =
                    new UserRefreshCallback(request, UserRefreshCallback.class.getName());
            final Uri contentUri = UserContentHelper.getContentUri(context);

            /*
             * No selection, so all users are loaded.
             */
            LevelUpWorkerFragment.attach(fragmentManager, request, callback, contentUri, null, null);

        }
    }

}
