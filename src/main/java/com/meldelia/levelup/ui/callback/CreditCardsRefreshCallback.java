package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.ContentBatchHelper;
import com.meldelia.levelup.app.CreditCardContentHelper;
import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.model.CreditCardsList;
import com.meldelia.levelup.core.model.factory.json.CreditCardJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;

/**
 * Updates the credit cards in the local cache from the server.
 */
public final class CreditCardsRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Parcel creator.
     */
    public static final Creator<CreditCardsRefreshCallback>
            CREATOR = createCreator(CreditCardsRefreshCallback.class);

    /**
     * Parses the receipt out of the response body and writes it to the local cache.
     * 
     * @param context app context.
     * @param rawReceipt raw receipt.
     * @return a {@code CreditCardsList}.
     */
    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse rawReceipt) throws JSONException {
        return parseCreditCards(context, rawReceipt);
    }

    /**
     * Constructor.
     * 
     * @param request request.
     * @param tag tag.
     */
    private CreditCardsRefreshCallback(final AbstractRequest request, final String tag) {
        // Private so instances come only from startRefresh, which pairs the callback with its
        // request and tag.
        super(request, tag);
    }

    /**
     * Unmarshalling constructor.
     * 
     * @param in the parcel to unmarshall.
     */
    public CreditCardsRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Parses the credit card out of the response body and writes it to the local cache.
     * 
     * @param context app context.
     * @param rawCreditCard raw credit card.
     * @return a {@code CreditCardsList}.
     */
    private static CreditCardsList parseCreditCards(final Context context,
            final LevelUpResponse rawCreditCard) throws JSONException {
        // Parse the JSON array.
        final CreditCardJsonFactory factory = new CreditCardJsonFactory();
        // The body must be a JSON array; bad JSON throws JSONException before the cache is
        // touched.
        final JSONArray payload = new JSONArray(rawCreditCard.body);
        final CreditCardsList creditCards = new CreditCardsList(factory.fromList(payload));

        // wipe cache
        final ArrayList<ContentProviderOperation> ops =
                new ArrayList<ContentProviderOperation>();
        final Uri baseUri = CreditCardContentHelper.getContentUri(context);

        // An unfiltered delete wipes every cached card, and the inserts in the same batch refill
        // it. Cards dropped on the server vanish locally, and an empty array leaves the cache
        // empty.
        ops.add(ContentProviderOperation.newDelete(baseUri).build());

        for (final CreditCard transaction : creditCards) {
            // Each card may need more than one operation, hence addAll.
            ops.addAll(CreditCardContentHelper.getInsertOperations(context, transaction));
        }

        ContentBatchHelper.applyBatch(context, baseUri.getAuthority(), ops);

        return creditCards;
    }

    /**
     * Submits a request for the current recipient's credit cards.
     * 
     * @param context app context.
     * @param fragmentManager fragment manager.
     */
    public static void startRefresh(final Context context,
            final FragmentManager fragmentManager) {
        final RequestConfig requestConfig =
                new RequestConfig(context, new AccessTokenCacheRetriever());
        // A GET of "credit_cards" under "v14", with no body or query values, authorized by the
        // cached access token.
        final LevelUpRequest creditCardsRequest =
                new LevelUpRequest(requestConfig.context, HttpMethod.GET, "v14", "credit_cards",
                        null, null, requestConfig.accessTokenRetriever);

        // The class name becomes the tag that the retry dialog receives along with the request.
        final String workerTag = CreditCardsRefreshCallback.class.getName();
        // The worker fragment runs the request with this callback, tied to the credit card content
        // URI.
        LevelUpWorkerFragment.attach(fragmentManager, creditCardsRequest,
                new CreditCardsRefreshCallback(creditCardsRequest, workerTag),
                CreditCardContentHelper.getContentUri(context), null, null);
    }

    /**
     * Always retries.
     * 
     * @param activity activity to be displayed on.
     * @param response LevelUp response.
     * @param cached true if response was cached.
     * @return {@code true}.
     */
    @Override
    public final boolean isRetryable(final FragmentActivity activity,
            final LevelUpResponse response, final boolean cached) {
        // Every error, cached or not, offers the retry dialog, unlike the inherited rule.
        return true;
    }
}
