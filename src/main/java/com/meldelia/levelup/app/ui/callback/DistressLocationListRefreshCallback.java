package com.meldelia.levelup.app.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ContentQueryHelper;
import com.meldelia.levelup.app.LocationCacheWriter;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Refreshes one page of nearby locations for the distress-signal screen into the local cache
 * ({@link LocationCacheWriter}, in one transaction). A failure offers a retry.
 */
public final class DistressLocationListRefreshCallback extends
        AbstractRetryingRefreshCallback<LocationList> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<DistressLocationListRefreshCallback> CREATOR =
            createCreator(DistressLocationListRefreshCallback.class);

    /**
     * @param request the locations request, kept for a retry.
     * @param tag the tag of the worker fragment.
     */
    public DistressLocationListRefreshCallback(@NonNull final AbstractRequest request,
            @NonNull final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public DistressLocationListRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    protected LocationList parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        final List<Location> locations =
                new LocationJsonFactory().fromList(new JSONArray(response.body));
        ContentQueryHelper.runInTransaction(context, new LocationCacheWriter(this, locations,
                context, LocationContentHelper.getContentUri(context)));
        return new LocationList(locations);
    }
}
