package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.meldelia.levelup.ui.fragment.DeepLinkFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;

/**
 * LoaderCallbacks to determine if any access tokens are stored.
 */
public final class DeepLinkLoaderCallbacks implements LoaderCallbacks<Cursor> {

    /**
     * Host fragment for callback.
     */
    final DeepLinkFragment mFragment;

    /**
     * Construct callbacks.
     *
     * @param fragment Fragment to be host for callbacks.
     */
    public DeepLinkLoaderCallbacks(final DeepLinkFragment fragment) {

        mFragment = fragment;

    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        if (DeepLinkFragment.getLoaderId() != loader.getId()) {

            // Only the fragment's own loader is expected here.
            throw new AssertionError();
        }
    }

    /**
     * If the Activity isn't finishing, determines whether the access token
     * table is empty by counting its rows.
     */
    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // Results arriving while the Activity is finishing are dropped before the cursor is read.
        if (mFragment.getActivity().isFinishing()) {
            return;
        }

        // Only the fragment's own loader id is accepted; any other id fails fast.
        if (DeepLinkFragment.getLoaderId() != loader.getId()) {

            // Only the fragment's own loader is expected here.
            throw new AssertionError();
        }

        // The count projection yields a single row, and the cursor must be moved onto it before
        // reading.
        cursor.moveToFirst();

        // getColumnIndexOrThrow throws if the provider returned no _COUNT column.
        final int count = cursor.getInt(cursor
                .getColumnIndexOrThrow(BaseColumns._COUNT));

        // Any stored token, meaning a count of 1 or more, continues with the deep link. A count of
        // 0 asks for login first.
        if (0 != count) {
            DeepLinkFragment.handleDeepLink(mFragment);
        } else {
            DeepLinkFragment.handleLoginRequired(mFragment);
        }
    }

    /**
     * Only the fragment's own loader id is accepted. The loader gets the application context, so
     * it keeps no reference to the Activity.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        if (DeepLinkFragment.getLoaderId() != id) {

            // Only the fragment's own loader is expected here.
            throw new AssertionError();
        }

        // Use the application context rather than the Activity.
        final Context applicationContext = Preconditions.checkNotNull(mFragment
                .getActivity().getApplicationContext());

        // Counts all rows of the access token table.
        return new CursorLoader(applicationContext, AccessTokenUri.getContentUri(
                applicationContext), new String[] {
            BaseColumns._COUNT
        }, null, null, null);

    }

}
