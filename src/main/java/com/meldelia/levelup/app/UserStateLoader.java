package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.core.model.factory.cursor.UserStateCursorFactory;

/**
 * Loads the cached {@link UserState} of the user in one campaign, or null until it is cached.
 */
public final class UserStateLoader extends ContentObservingLoader<UserState> {

    /**
     * The campaign id.
     */
    private final long mCampaignId;

    /**
     * @param context the context.
     * @param campaignId the campaign id.
     */
    public UserStateLoader(@NonNull final Context context, final long campaignId) {
        super(context, UserStateContentHelper.getContentUri(context));
        mCampaignId = campaignId;
    }

    @Override
    @Nullable
    protected UserState load() {
        return query(UserStateContentHelper.getContentUri(getContext()),
                Preconditions.format("%s = ?", UserStateContentHelper.COLUMN_CAMPAIGN_ID),
                new String[] {Long.toString(mCampaignId)}, null,
                new CursorReader<UserState>() {
                    @Override
                    public UserState read(@NonNull final Cursor cursor) {
                        return new UserStateCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
