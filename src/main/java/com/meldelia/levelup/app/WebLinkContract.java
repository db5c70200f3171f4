package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.WebLink;

/**
 * The {@code web_links} table: the web links of each location (menu, website, ...), keyed on
 * {@link #COLUMN_ID} and selected by {@link #COLUMN_LOCATION_ID}.
 */
public final class WebLinkContract {

    /**
     * The table name.
     */
    public static final String TABLE = "web_links";

    /**
     * The web link id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The id of the location the link belongs to.
     */
    public static final String COLUMN_LOCATION_ID = "location_id";

    /**
     * The title column.
     */
    public static final String COLUMN_TITLE = "title";

    /**
     * The web link type id column (selects the icon).
     */
    public static final String COLUMN_WEB_LINK_TYPE_ID = "web_link_type_id";

    /**
     * The URL column.
     */
    public static final String COLUMN_WEB_URL = "web_url";

    private WebLinkContract() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the URI of the table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentQueryHelper.getContentUri(context, TABLE);
    }

    /**
     * @param webLink the link.
     * @param locationId the id of the location the link belongs to.
     * @return the values of the link's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final WebLink webLink,
            final long locationId) {
        final ContentValues values = new ContentValues(5);
        values.put(COLUMN_ID, Long.valueOf(webLink.getId()));
        values.put(COLUMN_LOCATION_ID, Long.valueOf(locationId));
        values.put(COLUMN_TITLE, webLink.getTitle());
        values.put(COLUMN_WEB_LINK_TYPE_ID, Long.valueOf(webLink.getWebLinkTypeId()));
        values.put(COLUMN_WEB_URL, webLink.getWebUrl());
        return values;
    }
}
