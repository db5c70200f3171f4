package com.meldelia.levelup.app;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.fragment.AbstractLockFragment;

import java.util.Locale;

/**
 * Loads the stored security password from the generic string preference store and hands it to
 * the lock fragment, which then enables its keypad.
 */
public final class LockLoaderCallbacks implements LoaderCallbacks<Cursor> {
    /**
     * The lock fragment that gets the PIN.
     */
    final AbstractLockFragment mFragment;

    /**
     * @param fragment the fragment we're attached to.
     */
    public LockLoaderCallbacks(final AbstractLockFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        if (AbstractLockFragment.loaderId != id) {
            throw new AssertionError();
        }

        return new CursorLoader(mFragment.getActivity().getApplicationContext(),
                PreferenceStore.getContentUri(mFragment.getActivity().getApplicationContext()),
                new String[] {
                        "value",
                }, String.format(Locale.US, "%s = ?", "key"), new String[] {
                        "com.meldelia.levelup.ui.storage.preference.string_security_password",
                }, null);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        // With no stored row the PIN is empty: no lock is set.
        String password = "";
        if (data.getCount() > 0) {
            data.moveToFirst();
            password = data.getString(data.getColumnIndexOrThrow("value"));
        }

        mFragment.setPin(password);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Nothing holds the cursor.
    }
}
