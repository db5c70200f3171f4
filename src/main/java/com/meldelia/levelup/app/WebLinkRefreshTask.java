package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.ui.callback.WebLinkRefreshCallback;

import java.util.List;

/**
 * Task to cache values from a WebLink Response to the Content Provider.
 */
public final class WebLinkRefreshTask implements Runnable {
    /**
     * Context we can use for database interaction.
     */
    final Context context;

    /**
     * Uri for the database.
     */
    final Uri uri;

    /**
     * Callback to call on completion.
     */
    final WebLinkRefreshCallback callback;

    /**
     * The objects we're caching.
     */
    final List<WebLink> links;


    /**
     * Create a new {@link WebLinkRefreshTask}.
     *
     * @param callback       the listener to call back when the data is cached.
     * @param context        for database connections, etc
     * @param uri            the {@link Uri} of the data set we wish to save to.
     * @param links          the {@link List} of {@link com.meldelia.levelup.core.model.WebLink}s to be cached.
     */

    public WebLinkRefreshTask(final WebLinkRefreshCallback callback,
                              final Context context,
                              final Uri uri,
                              final List<WebLink> links) {
        this.callback = callback;
        this.context = context;
        this.uri = uri;
        this.links = links;
    }

    @Override
    public void run() {
        // Existing links for this location are deleted before inserting, so a link missing from
        // the new list does not survive the refresh. The id is passed as its decimal string, for
        // example 42 becomes "42".
        context.getContentResolver().delete(uri,
                "location_id=?",
                new String[]{Long.toString(WebLinkRefreshCallback.getLocationId(callback))}
        );

        // Null entries are skipped. An empty list leaves the location with no links. Upserts are
        // keyed on WebLinkContract.COLUMN_ID.
        for (final WebLink webLink : links) {
            if (webLink != null) {
                final ContentValues values = WebLinkContract.toContentValues(webLink,
                        WebLinkRefreshCallback.getLocationId(callback));
                ContentProviderUtils.insertOrUpdate(context,
                        uri,
                        values,
                        WebLinkContract.COLUMN_ID);
            }
        }
    }
}
