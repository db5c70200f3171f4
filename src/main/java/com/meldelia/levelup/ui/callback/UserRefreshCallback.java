package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the current user from the server into the local cache (the {@code users} table),
 * where the screens' user loaders read it.
 */
public final class UserRefreshCallback extends AbstractRetryingRefreshCallback<User> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<UserRefreshCallback> CREATOR =
            createCreator(UserRefreshCallback.class);

    /**
     * @param request the current-user request, kept for a retry.
     * @param tag the tag of the worker fragment.
     */
    public UserRefreshCallback(@NonNull final AbstractRequest request, @NonNull final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public UserRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    protected User parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        final User user = new UserJsonFactory().from(new JSONObject(response.body));
        // Matched on "id", so the stored user is updated rather than added twice.
        ContentProviderUtils.insertOrUpdate(context, UserContentHelper.getContentUri(context),
                UserContentHelper.toContentValues(user), UserContentHelper.COLUMN_ID);
        return user;
    }
}
