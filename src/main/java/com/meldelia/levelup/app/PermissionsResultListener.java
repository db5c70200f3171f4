package com.meldelia.levelup.app;

import android.app.Activity;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.activity.PermissionsRequestActivity;

/**
 * Ends the activity with RESULT_OK when the request loads and RESULT_CANCELED when it is
 * cancelled. The loaded request itself is not inspected.
 */
public final class PermissionsResultListener implements PermissionsRequestCallback {

    /**
     * The activity this is attached to.
     */
    final PermissionsRequestActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity to hook into.
     */
    public PermissionsResultListener(final PermissionsRequestActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onRequestLoaded(final PermissionsRequest permissionsRequest) {
        // Handle the permissions request.
        mActivity.setResult(Activity.RESULT_OK);
        // setResult must come before finish so the caller sees the result.
        mActivity.finish();
    }

    @Override
    public void onRequestCancelled() {
        // Handle if the user decided not to approve.
        mActivity.setResult(Activity.RESULT_CANCELED);
        // setResult must come before finish so the caller sees the cancellation.
        mActivity.finish();
    }
}
