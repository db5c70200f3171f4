/*
 * Ends a permissions request screen with its outcome. When the request loads, the activity returns
 * its own intent with the access token added, as RESULT_OK. On cancel, it returns RESULT_CANCELED
 * with no data. Both paths then finish the activity.
 */
package com.meldelia.levelup.app;

import android.app.Activity;
import android.content.Intent;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity;

/**
 * Handles the result of a permission request, setting the results on the referring activity.
 */
public final class PermissionsResultHandler implements PermissionsRequestCallback {

    private final UserPermissionsRequestActivity mActivity;

    public PermissionsResultHandler(final UserPermissionsRequestActivity activity) {
        super();
        mActivity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestLoaded(final PermissionsRequest request) {
        // Copying the starting intent keeps its extras in the result, with the token added
        // alongside them.
        final Intent result = new Intent(mActivity.getIntent());
        result.putExtra("com.meldelia.levelup.core.EXTRA_STRING_ACCESS_TOKEN", request.getToken());
        mActivity.setResult(Activity.RESULT_OK, result);
        mActivity.finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestCancelled() {
        // The cancel path sets no result data intent.
        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }
}
