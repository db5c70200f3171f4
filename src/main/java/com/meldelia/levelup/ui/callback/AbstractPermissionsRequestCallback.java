package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.model.factory.json.PermissionsRequestJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a {@link PermissionsRequest} (another app asking for access to the user's account) and
 * hands it to {@link #onPermissionsRequestLoaded(FragmentActivity, PermissionsRequest)}. A failure
 * offers a retry like every {@link AbstractRetryingRefreshCallback}.
 */
public abstract class AbstractPermissionsRequestCallback extends
        AbstractRetryingRefreshCallback<PermissionsRequest> {

    /**
     * @param request the request, kept for a retry.
     * @param tag the tag of the worker fragment.
     */
    public AbstractPermissionsRequestCallback(@NonNull final AbstractRequest request,
            @NonNull final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public AbstractPermissionsRequestCallback(@NonNull final Parcel in) {
        super(in);
    }

    /**
     * @param response a successful response whose body is one permissions request.
     * @return the permissions request.
     * @throws JSONException if the body is not a permissions request.
     */
    @NonNull
    /* package */static PermissionsRequest parsePermissionsRequest(
            @NonNull final LevelUpResponse response) throws JSONException {
        return new PermissionsRequestJsonFactory().from(new JSONObject(response.body));
    }

    @Override
    protected final PermissionsRequest parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        return parsePermissionsRequest(response);
    }

    @Override
    protected final void onResult(@NonNull final FragmentActivity activity,
            @Nullable final PermissionsRequest result) {
        if (null != result) {
            onPermissionsRequestLoaded(activity, result);
        }
    }

    /**
     * The permissions request has been loaded.
     *
     * @param activity the activity the response is delivered to.
     * @param permissionsRequest the permissions request.
     */
    protected abstract void onPermissionsRequestLoaded(@NonNull FragmentActivity activity,
            @NonNull PermissionsRequest permissionsRequest);
}
