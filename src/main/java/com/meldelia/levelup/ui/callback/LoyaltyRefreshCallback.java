/*
 * Refreshes one Loyalty record: the response body is parsed as a single JSON object, converted to
 * content values, written to the loyalty content URI and returned. Retry handling on error, and
 * the request and tag carried through the parcel, come from AbstractRetryingRefreshCallback.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.LoyaltyContentHelper;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.factory.json.LoyaltyJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of a {@link AbstractRetryingRefreshCallback} for refreshing the active
 * {@link Loyalty}.
 */
public final class LoyaltyRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Parcelable creator.
     */
    public static final Creator<LoyaltyRefreshCallback> CREATOR =
            createCreator(LoyaltyRefreshCallback.class);

    /**
     * Unlike the campaign and location callbacks, the write passes "merchant_id" rather than "id"
     * as the column argument to insertOrUpdate. A malformed body throws JSONException during
     * parsing, before anything is written.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final LoyaltyJsonFactory factory = new LoyaltyJsonFactory();
        final Loyalty loyalty = factory.from(new JSONObject(response.body));
        final ContentValues contentValues = LoyaltyContentHelper.toContentValues(loyalty);
        final Uri loyaltyUri = LoyaltyContentHelper.getContentUri(context);
        ContentProviderUtils.insertOrUpdate(context, loyaltyUri, contentValues, "merchant_id");
        return loyalty;
    }

    // SUPPRESS CHECKSTYLE JavadocMethod
    public LoyaltyRefreshCallback(final AbstractRequest request, final String tag) {
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public LoyaltyRefreshCallback(final Parcel in) {
        super(in);
    }
}
