package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.ui.activity.LockActivity;
import com.meldelia.levelup.ui.activity.LockActivity.LevelUpLockFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Loads the stored password attempt count and applies it to the lock fragment.
 */
public final class PasswordAttemptLoaderCallbacks implements LoaderCallbacks<Integer> {
    /**
     * Hook back to the fragment so we receive attempt callbacks.
     */
    final LockActivity.LevelUpLockFragment mFragment;

    /**
     * Default constructor.
     *
     * @param fragment the fragment we're attached to.
     */
    public PasswordAttemptLoaderCallbacks(final LockActivity.LevelUpLockFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Loader<Integer> onCreateLoader(final int id, final Bundle args) {
        return new PreferenceLoader<Integer>(
                "com.meldelia.levelup.ui.storage.preference.integer_password_attempt_count",
                Integer.class, Preconditions.checkNotNull(mFragment.getActivity()));
    }

    @Override
    public void onLoadFinished(final Loader<Integer> loader, final Integer data) {
        // A finishing activity gets no update.
        if (mFragment.getActivity().isFinishing()) {
            // if the activity has finished, then we can't do anything at this point.
            return;
        }

        // A missing preference is treated as zero attempts, so the fragment always receives a
        // number.
        if (null != data) {
            LevelUpLockFragment.applyAttemptCount(mFragment, data);
        } else {
            LevelUpLockFragment.applyAttemptCount(mFragment, 0);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Integer> loader) {

    }
}
