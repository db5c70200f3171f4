package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.ui.callback.AbstractPermissionsRequestCallback;
import android.support.v4.app.FragmentActivity;

/**
 * Sends a request for permissions to the server.
 */
public final class UserPermissionsRequestActivity$PermissionsRequestCallback extends
        AbstractPermissionsRequestCallback {

    /**
     * {@link Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<UserPermissionsRequestActivity$PermissionsRequestCallback> CREATOR =
            createCreator(UserPermissionsRequestActivity$PermissionsRequestCallback.class);

    /**
     * Construct an instance from a {@link Parcel}.
     *
     * @param in the {@link Parcel} to create from.
     */
    public UserPermissionsRequestActivity$PermissionsRequestCallback(final Parcel in) {
        // Used by CREATOR to rebuild the callback from saved state.
        super(in);
    }

    /**
     * Construct a new instance.
     *
     * @param request the request that generated the response.
     * @param workerTag the tag of the firing worker.
     */
    public UserPermissionsRequestActivity$PermissionsRequestCallback(final AbstractRequest request,
            final String workerTag) {
        super(request, workerTag);
    }

    /**
     * The cast assumes this callback is only attached from UserPermissionsRequestActivity. The
     * loaded request replaces whatever fragment is in its content area.
     */
    @Override
    protected final void onPermissionsRequestLoaded(final FragmentActivity levelUpActivity,
            final PermissionsRequest parcelable) {
        UserPermissionsRequestActivity.showPermissionsRequest(
                (UserPermissionsRequestActivity) levelUpActivity, parcelable);
    }
}
