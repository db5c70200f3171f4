package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;

/**
 * Checks, in the background, whether another app is waiting for the user to answer a permissions
 * request (GET {@code permissions_requests/pending}; 404 when none is pending). A pending request
 * is handed to the activity registered for the intent action
 * {@link StringResources#levelup_activity_permissions_request}, in the extra
 * {@link #EXTRA_PARCELABLE_PERMISSIONS_REQUEST}, if the app has such an activity. Errors, including
 * the 404, are silent.
 */
public final class PermissionsRequestLaunchCallback extends
        AbstractSilentRefreshCallback<PermissionsRequest> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<PermissionsRequestLaunchCallback> CREATOR =
            createCreator(PermissionsRequestLaunchCallback.class);

    /**
     * Intent extra holding the pending {@link PermissionsRequest}.
     */
    public static final String EXTRA_PARCELABLE_PERMISSIONS_REQUEST =
            PermissionsRequestLaunchCallback.class.getName()
                    + ".extra.PARCELABLE_PERMISSIONS_REQUEST";

    // SUPPRESS CHECKSTYLE JavadocMethod
    public PermissionsRequestLaunchCallback() {
        super();
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public PermissionsRequestLaunchCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    protected PermissionsRequest parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        return AbstractPermissionsRequestCallback.parsePermissionsRequest(response);
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final PermissionsRequest result) {
        if (null == result || PermissionsRequest.State.PENDING != result.getState()) {
            return;
        }

        final Intent intent =
                new Intent(activity.getString(StringResources.levelup_activity_permissions_request));
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_PARCELABLE_PERMISSIONS_REQUEST, result);

        // Only an activity of this app that handles the action is started.
        if (null != intent.resolveActivity(activity.getPackageManager())) {
            activity.startActivity(intent);
        }
    }
}
