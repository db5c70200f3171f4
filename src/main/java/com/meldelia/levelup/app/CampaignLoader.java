package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.factory.cursor.CampaignCursorFactory;

/**
 * Loads a cached (v14) {@link Campaign} by id, or null until it is cached.
 */
public final class CampaignLoader extends ContentObservingLoader<Campaign> {

    /**
     * The campaign id.
     */
    private final long mCampaignId;

    /**
     * @param context the context.
     * @param campaignId the campaign id.
     */
    public CampaignLoader(@NonNull final Context context, final long campaignId) {
        super(context, CampaignContentHelper.getContentUri(context));
        mCampaignId = campaignId;
    }

    @Override
    @Nullable
    protected Campaign load() {
        return query(CampaignContentHelper.getContentUri(getContext()),
                Preconditions.format("%s = ?", CampaignContentHelper.COLUMN_ID),
                new String[] {Long.toString(mCampaignId)}, null,
                new CursorReader<Campaign>() {
                    @Override
                    public Campaign read(@NonNull final Cursor cursor) {
                        return new CampaignCursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
