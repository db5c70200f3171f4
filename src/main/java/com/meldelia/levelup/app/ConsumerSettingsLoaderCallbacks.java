package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.activity.ConsumerSettingsActivity;
import com.meldelia.levelup.core.model.User;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Call back, used to load the user for {@link ConsumerSettingsActivity}.
 */
public final class ConsumerSettingsLoaderCallbacks implements LoaderCallbacks {
    /**
     * The owning activity.
     */
    final ConsumerSettingsActivity mActivity;

    /**
     * Constructs a new ConsumerSettingsLoaderCallbacks.
     *
     * @param activity the activity that this belongs to.
     */
    public ConsumerSettingsLoaderCallbacks(final ConsumerSettingsActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns a loader for the user object.
     *
     * @param id the ID whose loader is to be created.
     * @param args any arguments supplied by the caller.
     * @return a new Loader instance that is ready to start loading.
     */
    @Override
    public Loader<User> onCreateLoader(final int id, final Bundle args) {
        // The id and args are ignored; every request gets a new UserLoader for the owning
        // activity.
        return new UserLoader(mActivity);
    }

    /**
     * Handles the completing a loader.
     *
     * @param loader the loader that has finished.
     * @param data the user. May be null.
     */
    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        // data must be a User or null; anything else throws ClassCastException.
        final User user = (User) data;
        // Results that arrive while the activity is finishing are dropped. A null user is passed
        // through to bindUserSummaries.
        if (!mActivity.isFinishing()) {
            ConsumerSettingsActivity.bindUserSummaries(mActivity, user);
        }
    }

    /**
     * Handles resetting a loader.
     *
     * @param loader the loader that is resetting.
     */
    @Override
    public void onLoaderReset(final Loader loader) {
        // empty
    }
}
