/*
 * Refreshes a single location: the response body is parsed as one JSON object into a Location,
 * converted to content values and written to the location content URI, and the Location is
 * returned. Retry-on-error handling, along with the request and tag carried through the parcel,
 * comes from AbstractRetryingRefreshCallback.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes a single location from the server.
 */
public final class LocationRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Parcel creator.
     */
    public static final Creator<LocationRefreshCallback>
            CREATOR = createCreator(LocationRefreshCallback.class);

    /**
     * The JSON parse comes first, so a malformed body throws JSONException before insertOrUpdate
     * runs and nothing is written. The write passes "id" as the column argument, as the campaign
     * callbacks do.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final LocationJsonFactory locationJsonFactory = new LocationJsonFactory();
        final Location location = locationJsonFactory.from(new JSONObject(response.body));
        final ContentValues locationValues = LocationContentHelper.toContentValues(location);
        final Uri locationUri = LocationContentHelper.getContentUri(context);
        ContentProviderUtils.insertOrUpdate(context, locationUri, locationValues, "id");
        return location;
    }

    // SUPPRESS CHECKSTYLE JavadocMethod
    public LocationRefreshCallback(final AbstractRequest request, final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public LocationRefreshCallback(final Parcel in) {
        super(in);
    }
}
