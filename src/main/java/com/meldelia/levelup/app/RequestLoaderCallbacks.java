package com.meldelia.levelup.app;

import android.content.Context;
import android.os.Bundle;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.activity.AbstractLocationListActivity;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

/**
 * Builds a request in a loader and hands it to the activity to execute.
 */
public final class RequestLoaderCallbacks implements LoaderCallbacks<AbstractRequest> {

    /**
     * We need the activity for the application context and to kick off the request.
     */
    final AbstractLocationListActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     */
    public RequestLoaderCallbacks(final AbstractLocationListActivity activity) {
        mActivity = activity;
    }

    @Override
    public Loader<AbstractRequest> onCreateLoader(final int id, final Bundle args) {
        final Context applicationContext = mActivity.getApplicationContext();
        // Both the loader and the activity's factory get the application context rather than the
        // activity.
        return new RequestLoader(applicationContext, mActivity.createRequestSource(applicationContext));
    }

    @Override
    public void onLoadFinished(final Loader<AbstractRequest> loader, final AbstractRequest data) {
        // A null request means the load produced nothing, and nothing is executed.
        if (null != data) {
            mActivity.executeRequest(data);
        }
    }

    @Override
    public void onLoaderReset(final Loader<AbstractRequest> loader) {
        // Empty, no action needed.
    }
}
