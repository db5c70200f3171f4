/*
 * Loader callbacks that read one stored preference value from the content provider at
 * PreferenceStore's content URI and hand it to the fragment's bindLockState. The LoaderManager
 * calls onCreateLoader to build a CursorLoader, then onLoadFinished with the cursor it returns.
 * All three callbacks first check that the loader id matches the fragment's loaderId.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.meldelia.levelup.ui.fragment.navigation.NavigationListCreateLockFragment;

import java.util.Locale;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;

/**
 * Callbacks that receive load events from the "locked state" value in the current {@link PreferenceStorage}.
 */
public final class CreateLockLoaderCallbacks implements LoaderCallbacks {

    /**
     * Fragment context.
     */
    final NavigationListCreateLockFragment fragment;

    /**
     * @param navigationListCreateLockFragment Fragment context.
     */
    public CreateLockLoaderCallbacks(final NavigationListCreateLockFragment navigationListCreateLockFragment) {
        this.fragment = navigationListCreateLockFragment;
    }

    @Override
    public void onLoadFinished(final Loader loader, final Object data) {
        final Cursor cursor = (Cursor) data;
        // Results that arrive while the activity is finishing are dropped before any id check, so
        // a closing screen is never rebound.
        if (this.fragment.getActivity().isFinishing()) {
            return;
        }

        // Any id other than the fragment's own means these callbacks are serving the wrong loader,
        // so it fails fast.
        if (NavigationListCreateLockFragment.loaderId != loader.getId()) {
            throw new AssertionError();
        }

        String password = "";

        // An empty cursor leaves the empty default in place. Otherwise only the first row is read,
        // and a null in the value column makes checkNotNull throw.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            password = Preconditions.checkNotNull(cursor.getString(cursor.getColumnIndexOrThrow("value")));
        }

        NavigationListCreateLockFragment.bindLockState(this.fragment, password);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int loaderId, final Bundle bundle) {
        if (NavigationListCreateLockFragment.loaderId != loaderId) {
            throw new AssertionError();
        }

        final Context context = Preconditions.checkNotNull(this.fragment.getActivity().getApplicationContext());
        // The projection holds only "value", and the "key = ?" selection is bound to one fixed
        // preference key, with no sort order. Locale.US keeps the formatted selection the same on
        // every device locale.
        return new CursorLoader(context, PreferenceStore.getContentUri(context), new String[] {
                "value",
        }, String.format(Locale.US, "%s = ?", "key"), new String[] {
                "com.meldelia.levelup.ui.storage.preference.string_security_password",
        }, null);
    }

    @Override
    public void onLoaderReset(final Loader loader) {
        if (NavigationListCreateLockFragment.loaderId != loader.getId()) {
            throw new AssertionError();
        }
    }
}
