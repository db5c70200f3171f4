package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.ContentBatchHelper;
import com.meldelia.levelup.app.CauseAffiliationContentHelper;
import com.meldelia.levelup.core.model.CauseAffiliation;
import com.meldelia.levelup.core.model.factory.json.CauseAffiliationJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;

/**
 * Updates the {@link CauseAffiliation} in the local cache from the server.
 */
// SUPPRESS CHECKSTYLE DesignForExtension
public final class CauseAffiliationRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Parcel creator.
     */
    public static final Creator<CauseAffiliationRefreshCallback> CREATOR =
            createCreator(CauseAffiliationRefreshCallback.class);

    /**
     * Parses the {@link CauseAffiliation} out of the response body and writes it to the local
     * cache.
     * 
     * @param context app context.
     * @param rawReceipt raw receipt.
     * @return a {@code CauseAffiliation}.
     */
    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse rawReceipt) throws JSONException {
        return parseAffiliation(context, rawReceipt);
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public CauseAffiliationRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Parses the {@link CauseAffiliation} out of the response body and writes it to the local
     * cache.
     * 
     * @param context app context.
     * @param rawReceipt raw receipt.
     * @return a {@code CauseAffiliation}.
     */
    private static CauseAffiliation parseAffiliation(final Context context,
            final LevelUpResponse rawReceipt) throws JSONException {
        final CauseAffiliationJsonFactory factory = new CauseAffiliationJsonFactory();
        // The body must be one JSON object; bad JSON throws before the old row is deleted.
        final CauseAffiliation causeAffiliation = factory.from(new JSONObject(rawReceipt.body));

        final Uri baseUri = CauseAffiliationContentHelper.getContentUri(context);
        final ArrayList<ContentProviderOperation> ops =
                new ArrayList<ContentProviderOperation>();

        // A delete with no selection clears every row, so the cache ends up holding only the
        // affiliation from this response.
        ops.add(ContentProviderOperation.newDelete(baseUri).build());

        // The insert must come after the delete in the same batch, or the new row would be wiped
        // with the old ones.
        ops.add(ContentProviderOperation.newInsert(baseUri).withValues(
                CauseAffiliationContentHelper.toContentValues(causeAffiliation)).build());

        // The batch is sent to the authority taken from the content URI, so both operations reach
        // the same provider.
        ContentBatchHelper.applyBatch(context, baseUri.getAuthority(), ops);

        return causeAffiliation;
    }

    /**
     * Determines whether the request should be retried.
     * 
     * @param activity activity to be displayed on.
     * @param response LevelUp response.
     * @param cached true if response was cached.
     * @return {@code true} if the request should be retried.
     */
    @Override
    public final boolean isRetryable(final FragmentActivity activity,
            final LevelUpResponse response, final boolean cached) {
        // Keeps the inherited retry rule; the override only makes it final.
        return super.isRetryable(activity, response, cached);
    }
}
