/*
 * Refreshes one v1.5 campaign: parseResponse turns the response body into a CampaignV15, stores
 * its content values under the v1.5 campaign content URI and returns the parsed object. Error
 * handling and the retry dialog come from AbstractRetryingRefreshCallback, whose request and tag
 * are the only state this class carries through the parcel.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.CampaignV15ContentHelper;
import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.factory.json.CampaignV15JsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * v1.5 implementation of a {@link AbstractRetryingRefreshCallback} for refreshing campaigns.
 */
public final class CampaignV15RefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Parcelable creator.
     */
    public static final Creator<CampaignV15RefreshCallback> CREATOR =
            createCreator(CampaignV15RefreshCallback.class);

    /**
     * The steps run in the order parse, convert, write. If the body is not a JSON object or the
     * factory rejects it, the JSONException leaves before insertOrUpdate, so nothing is written.
     * The store call passes "id" as its column argument.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final CampaignV15JsonFactory factory = new CampaignV15JsonFactory();
        final CampaignV15 campaign = factory.from(new JSONObject(response.body));
        final ContentValues contentValues = CampaignV15ContentHelper.toContentValues(campaign);
        final Uri campaignUri = CampaignV15ContentHelper.getContentUri(context);
        ContentProviderUtils.insertOrUpdate(context, campaignUri, contentValues, "id");
        return campaign;
    }

    // SUPPRESS CHECKSTYLE JavadocMethod
    public CampaignV15RefreshCallback(final AbstractRequest request, final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public CampaignV15RefreshCallback(final Parcel in) {
        super(in);
    }
}
