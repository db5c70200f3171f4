/*
 * Loads one cached v15 campaign by id on a background thread. The base loader watches the
 * campaigns table and reloads after every write to it, so the result moves from null to the
 * campaign once it is stored.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.factory.cursor.CampaignV15CursorFactory;

/**
 * Loads a cached {@link CampaignV15} by id, or null until it is cached.
 */
public final class CampaignV15Loader extends ContentObservingLoader<CampaignV15> {

    /**
     * The campaign id.
     */
    private final long mCampaignId;

    /**
     * @param context the context.
     * @param campaignId the campaign id.
     */
    public CampaignV15Loader(@NonNull final Context context, final long campaignId) {
        // Observes the whole table, not just this row, so any write to the table triggers a
        // reload.
        super(context, CampaignV15ContentHelper.getContentUri(context));
        mCampaignId = campaignId;
    }

    @Override
    @Nullable
    protected CampaignV15 load() {
        // The id is bound as a string argument; no matching row makes the result null.
        return query(CampaignV15ContentHelper.getContentUri(getContext()),
                Preconditions.format("%s = ?", CampaignV15ContentHelper.COLUMN_ID),
                new String[] {Long.toString(mCampaignId)}, null,
                new CursorReader<CampaignV15>() {
                    @Override
                    public CampaignV15 read(@NonNull final Cursor cursor) {
                        // The cursor is already on the first row, and query closes it after this
                        // returns.
                        return new CampaignV15CursorFactory(getContext()).from(cursor);
                    }
                });
    }
}
