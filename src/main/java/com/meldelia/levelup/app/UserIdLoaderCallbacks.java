/*
 * Reads the stored user id as a Long through a PreferenceLoader and passes it to the host
 * fragment's static reportUid. The id argument of onCreateLoader is ignored, so any loader id
 * yields the same preference loader.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.ui.fragment.CrashlyticsUserInfoSetupFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * LoaderCallbacks for setting the Crashlytics UID.
 */
public final class UserIdLoaderCallbacks implements LoaderCallbacks<Long> {

    /**
     * The host fragment for this task callback.
     */
    final CrashlyticsUserInfoSetupFragment mFragment;

    /**
     * @param fragment is the host fragment
     */
    public UserIdLoaderCallbacks(final CrashlyticsUserInfoSetupFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public final void onLoadFinished(final Loader<Long> loader, final Long data) {

        // Nothing is reported once the activity is finishing.
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        // A null result is not reported, so reportUid only receives an actual value.
        if (null != data) {
            CrashlyticsUserInfoSetupFragment.reportUid(data);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Long> loader) {

        // noop
    }

    @Override
    public Loader<Long> onCreateLoader(final int id, final Bundle args) {

        // The key string must match the one the id was stored under, and Long.class sets the type
        // the loader reads.
        return new PreferenceLoader<Long>(
                "com.meldelia.levelup.core.storage.preference.long_user_id",
                Long.class,
                mFragment.getActivity());
    }
}
