package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Call back, used to determine is we have previously migrated legacy preferences.
 */
public final class LegacyPreferencesMigrationCallbacks implements LoaderCallbacks {
    /**
     * The owning activity.
     */
    final LevelUpCodeActivity mActivity;

    /**
     * Constructs a new LegacyPreferencesMigrationCallbacks.
     *
     * @param activity the activity that this belongs to.
     */
    public LegacyPreferencesMigrationCallbacks(final LevelUpCodeActivity activity) {

        mActivity = activity;
    }

    /**
     * Returns a loader for the boolean object.
     *
     * @param id the ID whose loader is to be created.
     * @param args any arguments supplied by the caller.
     * @return a new Loader instance that is ready to start loading.
     */
    @Override
    public Loader<Boolean> onCreateLoader(final int id, final Bundle args) {
        // This callback serves only the loader whose ID equals getLegacyPreferencesLoaderId(); any other ID
        // throws AssertionError.
        if (LevelUpCodeActivity.getLegacyPreferencesLoaderId() != id) {
            throw new AssertionError();
        }

        // The loaded value is typed as Boolean and may be null.
        return new PreferenceLoader<Boolean>(
                "com.meldelia.levelup.app.storage.preference.boolean_has_migrated_legacy_preferences", //$NON-NLS-1$
                Boolean.class, mActivity);
    }

    /**
     * Handles the completing a loader.
     *
     * @param loader the loader that has finished.
     * @param data the migration status. May be null.
     */
    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        final Boolean migrated = (Boolean) data;
        // Results that arrive while the activity is finishing are dropped.
        if (!mActivity.isFinishing()) {

            if (LevelUpCodeActivity.getLegacyPreferencesLoaderId() != loader.getId()) {
                throw new AssertionError();
            }

            // A null value leaves setLegacyPreferencesMigrated uncalled.
            if (null != migrated) {
                LevelUpCodeActivity.setLegacyPreferencesMigrated(migrated);
            }

            if (!LevelUpCodeActivity.isLegacyPreferencesMigrated()) {
                final String fragmentTag = LevelUpCodeActivity.LegacyPreferencesMigrationFragment.class
                        .getName();

                // The tag check keeps repeated loads from adding a second migration fragment.
                if (null == mActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag)) {
                    mActivity.getSupportFragmentManager().beginTransaction()
                            .add(new LevelUpCodeActivity.LegacyPreferencesMigrationFragment(),
                                    fragmentTag)
                            .commitAllowingStateLoss();
                }
            } else {
                // When isLegacyPreferencesMigrated() returns true, the user is refreshed and no fragment
                // is added.
                LevelUpCodeActivity.refreshUser(mActivity);
            }
        }
    }

    /**
     * Handles resetting a loader.
     *
     * @param loader the loader that is resetting.
     */
    @Override
    public void onLoaderReset(final Loader loader) {
        // Resets follow the same ID rule as creation.
        if (LevelUpCodeActivity.getLegacyPreferencesLoaderId() != loader.getId()) {
            throw new AssertionError();
        }
    }
}
