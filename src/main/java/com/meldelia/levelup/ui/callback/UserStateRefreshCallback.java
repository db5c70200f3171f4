package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.UserStateContentHelper;
import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.core.model.factory.json.UserStateJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.LevelUpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the user's state in one campaign (visits counted towards its reward) into the local
 * cache ({@code user_state}, one row per campaign).
 */
public final class UserStateRefreshCallback extends AbstractRetryingRefreshCallback<UserState> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<UserStateRefreshCallback> CREATOR =
            createCreator(UserStateRefreshCallback.class);

    /**
     * The campaign the request asks about; the cached row is stored under it, which is the key
     * the screens select the row by.
     */
    private final long mCampaignId;

    /**
     * @param request the user-state request, kept for a retry.
     * @param tag the tag of the worker fragment.
     * @param campaignId the campaign the request asks about.
     */
    public UserStateRefreshCallback(@NonNull final LevelUpRequest request,
            @NonNull final String tag, final long campaignId) {
        super(request, tag);
        mCampaignId = campaignId;
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public UserStateRefreshCallback(@NonNull final Parcel in) {
        super(in);
        mCampaignId = in.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mCampaignId);
    }

    @Override
    protected UserState parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        final UserState userState = new UserStateJsonFactory().from(new JSONObject(response.body));
        final ContentValues values = UserStateContentHelper.toContentValues(userState);
        values.put(UserStateContentHelper.COLUMN_CAMPAIGN_ID, Long.valueOf(mCampaignId));
        ContentProviderUtils.insertOrUpdate(context, UserStateContentHelper.getContentUri(context),
                values, UserStateContentHelper.COLUMN_CAMPAIGN_ID);
        return userState;
    }
}
