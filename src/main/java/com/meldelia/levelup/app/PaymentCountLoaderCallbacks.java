/*
 * Reads a _count value from the user count URI through a cursor loader and routes the code screen
 * from the result. A count of zero starts the logged-out landing activity for a result; any other
 * count starts a PaymentTokenRefresher under the payment token loader ID. onLoadFinished does
 * nothing once the activity is finishing. Otherwise each callback checks that the loader ID
 * matches the activity's loader ID and throws AssertionError when it does not.
 */
package com.meldelia.levelup.app;

import android.database.Cursor;
import android.os.Bundle;

import com.meldelia.levelup.ui.activity.LevelUpCodeActivity;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;

public final class PaymentCountLoaderCallbacks implements LoaderCallbacks<Cursor> {
    /**
     * Hook back to the activity so we can retrieve our payment token if we have a user.
     */
    final LevelUpCodeActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     */
    public PaymentCountLoaderCallbacks(final LevelUpCodeActivity activity) {
        mActivity = activity;
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        if (LevelUpCodeActivity.getLoaderId() != id) {
            throw new AssertionError();
        }

        // Only the _count column is requested, with no selection, arguments or sort order.
        return new CursorLoader(
                mActivity.getApplicationContext(),
                UserContentHelper.getCountUri(mActivity.getApplicationContext()),
                new String[] {
                        "_count"
                },
                null,
                null,
                null);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {

        if (mActivity.isFinishing()) {
            return;
        }

        if (LevelUpCodeActivity.getLoaderId() != loader.getId()) {
            throw new AssertionError();
        }

        if (null != data) {
            data.moveToFirst();

            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _count
            // column, where getColumnIndex would return -1.
            final int count =
                    data.getInt(data.getColumnIndexOrThrow("_count"));

            if (0 == count) {
                // No user, so show the logged-out landing screen.
                mActivity.startActivityForResult(
                        IntentFactory.createIntent(mActivity,
                                StringResources.levelup_activity_logged_out_landing),
                        FlowStep.LOGGED_OUT_LANDING.requestCode);
            } else {
                // We have a user. Start refreshing their payment token.

                final PaymentTokenRefresher refreshCallbacks =
                        new PaymentTokenRefresher(mActivity, mActivity,
                                LevelUpCodeActivity.getPaymentTokenLoaderId());
                // restartLoader discards any earlier load under the payment token ID, so each time
                // a user is found the refresh starts over with these new callbacks.
                mActivity.getSupportLoaderManager().restartLoader(
                        LevelUpCodeActivity.getPaymentTokenLoaderId(), null, refreshCallbacks);
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        if (LevelUpCodeActivity.getLoaderId() != loader.getId()) {
            throw new AssertionError();
        }
    }
}
