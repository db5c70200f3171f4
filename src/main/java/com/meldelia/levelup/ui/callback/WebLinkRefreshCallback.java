package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.ContentQueryHelper;
import com.meldelia.levelup.app.WebLinkContract;
import com.meldelia.levelup.app.WebLinkRefreshTask;
import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.core.model.factory.json.WebLinkJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Refreshes the web links of one location into the local cache ({@code web_links}), replacing the
 * location's old links in one transaction ({@link WebLinkRefreshTask}). The links are read back by
 * the location screen's loader, so this callback returns no model. Errors are silent: the links
 * are extra information on the location screen.
 */
public final class WebLinkRefreshCallback extends AbstractSilentRefreshCallback<Parcelable> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<WebLinkRefreshCallback> CREATOR =
            createCreator(WebLinkRefreshCallback.class);

    /**
     * The location whose links are refreshed.
     */
    private final long mLocationId;

    /**
     * @param locationId the location whose links are refreshed.
     */
    public WebLinkRefreshCallback(final long locationId) {
        super();
        mLocationId = locationId;
    }

    /**
     * Unmarshalling constructor.
     *
     * @param in the parcel to unmarshall.
     */
    public WebLinkRefreshCallback(@NonNull final Parcel in) {
        super(in);
        mLocationId = in.readLong();
    }

    /**
     * @param callback a callback.
     * @return the location whose links the callback refreshes.
     */
    public static long getLocationId(@NonNull final WebLinkRefreshCallback callback) {
        return callback.mLocationId;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mLocationId);
    }

    @Override
    protected Parcelable parseResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws JSONException {
        final List<WebLink> links = new WebLinkJsonFactory().fromList(new JSONArray(response.body));
        ContentQueryHelper.runInTransaction(context, new WebLinkRefreshTask(this, context,
                WebLinkContract.getContentUri(context), links));
        return null;
    }
}
