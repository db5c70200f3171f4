/*
 * Loads from the web_links table every link stored for one location as WebLink objects. The
 * constructor gives ContentObservingLoader the table's content URI. load queries that same URI,
 * filtering on the location id column and ordering by _ID ascending. Its anonymous CursorReader
 * converts each row through WebLinkCursorFactory.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.core.model.factory.cursor.WebLinkCursorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cached {@link WebLink}s of one location, in the order they were stored.
 */
public final class WebLinksLoader extends ContentObservingLoader<List<WebLink>> {

    /**
     * The location id.
     */
    private final long mLocationId;

    /**
     * @param context the context.
     * @param locationId the location id.
     */
    public WebLinksLoader(@NonNull final Context context, final long locationId) {
        super(context, WebLinkContract.getContentUri(context));
        mLocationId = locationId;
    }

    @Override
    @Nullable
    protected List<WebLink> load() {
        // The location id is bound as a selection argument: for id 42 the selection is
        // "location_id = ?" with arguments {"42"}.
        return queryAll(WebLinkContract.getContentUri(getContext()),
                Preconditions.format("%s = ?", WebLinkContract.COLUMN_LOCATION_ID),
                new String[] {Long.toString(mLocationId)},
                Preconditions.format("%s ASC", BaseColumns._ID),
                new CursorReader<List<WebLink>>() {
                    @Override
                    public List<WebLink> read(@NonNull final Cursor cursor) {
                        // A single factory, built from the loader's context, converts every row of
                        // this load.
                        final WebLinkCursorFactory factory = new WebLinkCursorFactory(getContext());
                        // The list is sized to the row count, so a location with no rows gives an
                        // empty list.
                        final List<WebLink> links = new ArrayList<WebLink>(cursor.getCount());
                        // moveToNext returns false past the last row, which ends the loop.
                        while (cursor.moveToNext()) {
                            links.add(factory.from(cursor));
                        }
                        return links;
                    }
                });
    }
}
