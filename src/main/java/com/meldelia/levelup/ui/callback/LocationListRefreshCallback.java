/*
 * Refreshes the whole list of locations. parseResponse turns an OK response's JSON array into
 * Location objects, applies a LocationListRefreshTask in a transaction on the local location
 * content provider, and returns them as a LocationList. A Date given at construction is the only
 * extra state. It travels through the parcel as a formatted string and is read back by the static
 * getDate. No request or tag is kept, and no progress UI is shown.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.app.ContentQueryHelper;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.DateFormatter;
import com.meldelia.levelup.app.LocationListRefreshTask;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import android.support.v4.app.FragmentActivity;

public class LocationListRefreshCallback extends AbstractErrorHandlingCallback {
    public static final Parcelable.Creator<LocationListRefreshCallback>
            CREATOR = createCreator(LocationListRefreshCallback.class);


    /**
     * Timestamp given at construction; written to the parcel.
     */
    private Date date;

    /**
     * Returns null when the callback was built with the default constructor, or when the parcelled
     * date was missing or could not be parsed.
     */
    public static Date getDate(
            final LocationListRefreshCallback callback) {
        return callback.date;
    }

    /**
     * Returns null, without touching the store, when parseLocations yields null. Otherwise the
     * list is returned even if the write was skipped because no client could be acquired or the
     * provider is not local to this process.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response) {
        final List<Location> locations = parseLocations(response);
        if (null != locations) {
            final Uri locationUri = LocationContentHelper.getContentUri(context);
            final LocationListRefreshTask refreshTask =
                    new LocationListRefreshTask(this, locations, context, locationUri);
            final ContentProviderClient client =
                    context.getContentResolver().acquireContentProviderClient(locationUri);
            if (client != null) {
                // The cast needs the provider behind the location URI to be a ContentQueryHelper.
                final ContentQueryHelper localContentProvider =
                        (ContentQueryHelper) client.getLocalContentProvider();
                if (localContentProvider != null) {
                    localContentProvider.applyInTransaction(refreshTask);
                }
                client.release();
            }
            return new LocationList(locations);
        }

        return null;
    }

    // SUPPRESS CHECKSTYLE JavadocMethod
    public LocationListRefreshCallback() {
        // Default constructor for fields to be initialized by subclasses.
    }

    public LocationListRefreshCallback(final Parcel in) {
        super(in);

        // Fields are read in the order writeToParcel writes them: superclass state first, then the
        // date string. A null or empty string, or one DateFormatter cannot parse, leaves date
        // null.
        final String in_date = in.readString();
        if (in_date != null && !TextUtils.isEmpty(in_date)) {
            try {
                date = DateFormatter.parse(in_date, DateFormatter.getFormat());
            } catch (ParseException e) {
                /*
                 * Ignored; the date stays unset if it cannot be parsed.
                 */
            }
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // A null date is written as a null string, which the unmarshalling constructor treats as
        // unset.
        final String out_date =
                (date != null) ? DateFormatter.formatDate(date, DateFormatter.getFormat()) : null;
        dest.writeString(out_date);
    }

    public LocationListRefreshCallback(final Date date_) {
        date = date_;
    }

    @Override
    public final void onPostExecute(final FragmentActivity activity) {

    }

    @Override
    public final void onPreExecute(final FragmentActivity activity) {

    }

    /**
     * Gives null for any status other than ResponseStatus.OK, for a null or empty body, and for a
     * body that is not a JSON array. For example, a non-OK response returns null here, and
     * parseResponse then skips the store write entirely.
     */
    private static List<Location> parseLocations(final LevelUpResponse response) {
        List<Location> locations = null;
        if (ResponseStatus.OK == response.status) {
            try {
                final String json = response.body;
                if (json != null && json.length() > 0) {
                    final JSONArray jsonArray =
                            new JSONArray(json);
                    locations = (new LocationJsonFactory()).fromList(jsonArray);
                }
            } catch (JSONException e) {
                /*
                 * Intentionally ignored; null is returned.
                 */
            }
        }
        return locations;
    }
}
