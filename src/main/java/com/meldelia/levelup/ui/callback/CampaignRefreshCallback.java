/*
 * Parses one campaign JSON object from a response body, writes it to the local campaign content
 * URI and returns it, with the retry dialog on error inherited from
 * AbstractRetryingRefreshCallback. parseResponse only delegates to the static parseCampaign, which
 * other code can also call directly with any response. The request and tag given at construction
 * travel through the parcel via the superclass.
 */
package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.CampaignContentHelper;
import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.factory.json.CampaignJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignRefreshCallback extends AbstractRetryingRefreshCallback {
    public static final Creator<CampaignRefreshCallback>
            CREATOR = createCreator(CampaignRefreshCallback.class);


    /**
     * Returns the Campaign built by parseCampaign; a JSONException from parsing reaches the caller
     * unchanged.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        return parseCampaign(context, response);
    }

    // SUPPRESS CHECKSTYLE JavadocMethod
    public CampaignRefreshCallback(final AbstractRequest req, final String tag_) {
        super(req, tag_);
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public CampaignRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Parsing runs before the store write, so a body that is not a valid campaign object throws
     * JSONException and nothing is written. The values are stored with "id" passed as the column
     * argument to insertOrUpdate.
     */
    public static final Campaign parseCampaign(
            final Context context,
            final LevelUpResponse rawReceipt) throws JSONException {
        final CampaignJsonFactory factory = new CampaignJsonFactory();
        final Campaign newCampaign = factory.from(new JSONObject(rawReceipt.body));
        ContentProviderUtils
                .insertOrUpdate(context,
                        CampaignContentHelper.getContentUri(context),
                        CampaignContentHelper.toContentValues(newCampaign), "id");
        return newCampaign;
    }
}
