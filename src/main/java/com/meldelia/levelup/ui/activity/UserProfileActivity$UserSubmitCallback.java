package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;

/**
 * Callback for the request sending the edited user back to the server.
 */
public final class UserProfileActivity$UserSubmitCallback extends AbstractSubmitRequestCallback {
    /**
     * {@link android.os.Parcelable.Creator} instance.
     */
    public static final Parcelable.Creator<UserProfileActivity$UserSubmitCallback> CREATOR =
            createCreator(UserProfileActivity$UserSubmitCallback.class);

    /**
     * Construct an instance from a {@link Parcel}. (Required by {@link #CREATOR}).
     *
     * @param in the {@link Parcel} from which to create this instance.
     */
    public UserProfileActivity$UserSubmitCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable result) {
        // A successful save closes the profile screen.
        activity.finish();
    }

    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse response) throws JSONException {
        // A body that is not a JSON object throws JSONException, and then nothing is stored.
        final User user = new UserJsonFactory().from(new JSONObject(response.body));

        // insert the user, or update the stored one matched by "id"
        ContentProviderUtils.insertOrUpdate(context, UserContentHelper.getContentUri(context),
                UserContentHelper.toContentValues(user), "id");
        // The same user object is later handed to onResult.
        return user;
    }

    /**
     * Construct a new instance.
     */
    public UserProfileActivity$UserSubmitCallback() {
    }
}
