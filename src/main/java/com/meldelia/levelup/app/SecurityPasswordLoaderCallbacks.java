/*
 * Loads the stored security password from the preference store and hands it to the security check
 * fragment. onCreateLoader queries the value column of the row whose key equals the password
 * preference key. onLoadFinished stores that value as the fragment's PIN, or an empty string when
 * no row matches, and then refreshes its lock. Every callback asserts that the loader ID is the
 * fragment's loader ID.
 */
package com.meldelia.levelup.app;

import android.database.Cursor;
import android.os.Bundle;

import com.meldelia.levelup.ui.activity.AbstractSecureLevelUpActivity;
import com.meldelia.levelup.ui.activity.AbstractSecureLevelUpActivity.SecurityCheckFragment;

import java.util.Locale;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;

public final class SecurityPasswordLoaderCallbacks implements LoaderCallbacks<Cursor> {
    /**
     * We need the fragment so we can get an application context.
     */
    final AbstractSecureLevelUpActivity.SecurityCheckFragment mFragment;

    /**
     * Default constructor.
     *
     * @param fragment the fragment we're attached to.
     */
    public SecurityPasswordLoaderCallbacks(final AbstractSecureLevelUpActivity.SecurityCheckFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        if (SecurityCheckFragment.getLoaderId() != id) {
            throw new AssertionError();
        }

        final String[] projection = new String[]{
                "value",
        };
        // Locale.US keeps the format independent of the device locale, and the key is bound
        // through selectionArgs rather than placed in the selection text.
        final String selection = String.format(Locale.US, "%s = ?",
                "key");
        final String key = "com.meldelia.levelup.ui.storage.preference.string_security_password";
        final String[] selectionArgs = {
                key,
        };

        return new CursorLoader(mFragment.getActivity().getApplicationContext(),
                PreferenceStore.getContentUri(mFragment.getActivity()
                        .getApplicationContext()), projection, selection, selectionArgs, null);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        if (SecurityCheckFragment.getLoaderId() != loader.getId()) {
            throw new AssertionError();
        }

        // The empty string stands for no stored password when the cursor has no rows.
        String password = "";
        if (data.getCount() > 0) {
            data.moveToFirst();
            password = data.getString(data
                    .getColumnIndexOrThrow("value"));
        }

        // The PIN is set before refreshLock, so the refresh sees the loaded value.
        SecurityCheckFragment.setPin(mFragment, password);
        SecurityCheckFragment.refreshLock(mFragment);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        if (SecurityCheckFragment.getLoaderId() != loader.getId()) {
            throw new AssertionError();
        }
    }
}
