package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.util.LevelUpWorkerFragmentCacheHelper;

import java.util.Date;

/**
 * Asynchronous task to download data from the LevelUp API and parse it into an
 * object.
 */
public final class LevelUpWorkerTask extends AsyncTask<AbstractRequest, Void, Object[]> {

    /**
     * The application context for this {@link AsyncTask}.
     */
    private final Context mAppContext;

    /**
     * The callback to use to parse the API response.
     */
    private final LevelUpWorkerCallback<?> mCallback;

    /**
     * The fragment hosting this LevelUpWorkerTask.
     */
    final LevelUpWorkerFragment mFragment;

    /**
     * Private constructor that makes sure fragment is set.
     *
     * @param fragment
     *            the LevelUpWorkerFragment that hosts this AsyncTask
     */
    public LevelUpWorkerTask(final LevelUpWorkerFragment fragment) {
        mFragment = fragment;
        // The application context is kept, so the task holds no Activity while it runs. The
        // fragment must be attached when the task is constructed.
        mAppContext = fragment.getActivity().getApplicationContext();
        // The callback is captured once at construction; later changes on the fragment do not
        // reach this task.
        mCallback = LevelUpWorkerFragment.getCallback(mFragment);
    }

    @Override
    protected final Object[] doInBackground(final AbstractRequest... params) {

        // Runs on the background thread, where the blocking query and network I/O are allowed.
        return executeRequests(params);
    }

    @Override
    protected final void onPostExecute(final Object[] result) {

        super.onPostExecute(result);
        // Runs on the main thread. result[0] is the response and result[1] is the parsed object,
        // which stays null if parsing failed.
        LevelUpWorkerFragment.setResult(mFragment, (LevelUpResponse) result[0], (Parcelable) result[1]);
    }

    /**
     * Perform the API request and parse the response. This performs I/O and
     * should be invoked on a background thread.
     *
     * @param params
     *            The request to perform; only the first one is used.
     * @return An array holding the API response and the parsed object, if the
     *         parse was successful.
     */
    private Object[] executeRequests(final AbstractRequest... params) {

        // Only the first request is used, and extra requests are ignored. An empty params array
        // throws.
        final AbstractRequest request = params[0];
        LevelUpResponse response;
        Parcelable result = null;

        /*
         * See whether there is cached data by checking if the query returns any
         * rows. Close the cursor right after.
         */
        final LevelUpWorkerFragmentCacheHelper fragmentCacheHelper = LevelUpWorkerFragment
                .getCacheHelper(mFragment);

        final Uri contentUri = fragmentCacheHelper.contentUri;
        // Cached rows are only checked when the helper has a content URI.
        if (contentUri != null) {

            Cursor cursor = null;
            try {
                cursor = mAppContext.getContentResolver().query(contentUri, null,
                        fragmentCacheHelper.selection, fragmentCacheHelper.selectionArgs,
                        null);

                // The flag is set before the network request is sent.
                fragmentCacheHelper.cachedDataAvailable.set(cursor.getCount() > 0);
            } finally {
                // Closing happens in finally, so the cursor is released even if reading the count
                // throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        final ApiClient apiClient = ApiClient.getInstance(mAppContext);
        response = apiClient.send(request);

        try {
            result = mCallback.processResponse(mAppContext, response);

            LevelUpWorkerFragmentCacheHelper cacheHelper = LevelUpWorkerFragment.getCacheHelper(mFragment);
            // The cache timestamp is written only after a successful parse of an OK response and
            // only for a cached URI. It is keyed on content_id, so each query keeps a single
            // timestamp.
            if (ResponseStatus.OK == response.status && cacheHelper.contentUri != null) {
                ContentProviderUtils.insertOrUpdate(mAppContext,
                        CacheTimestampContract.getContentUri(mAppContext),
                        CacheTimestampContract.createValues(
                                cacheHelper.contentUri,
                                cacheHelper.selection,
                                cacheHelper.selectionArgs,
                                new Date()),
                                "content_id");
            }
        } catch (final ResponseException e) {
            // When parsing fails, the response carried by the exception, if any, replaces the one
            // returned by send. The result stays null.
            if (null != e.response) {
                response = e.response;
            }
        }

        // Index 0 is always the response and index 1 the parsed object; onPostExecute relies on
        // this order.
        return new Object[] {response, result};
    }
}
