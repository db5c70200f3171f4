package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.model.ProximateLocation;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Creates requests for the user's credit at a given location.
 */
public final class LocationCreditRequestFactory {

    /**
     * Generates a {@link CreditRequest} to perform a GET request for the credit at the given
     * location.
     *
     * @param context Android {@link Context}.
     * @param location Location of the credit to get.
     * @param listener {@link ResponseListener} that will emit the JSON result.
     * @return a fully assembled {@link CreditRequest}.
     */
    public final JsonApiRequest createLocationCreditRequest(
            @NonNull final Context context,
            @NonNull final ProximateLocation location,
            @NonNull final Response.Listener<JSONObject> listener) {

        final RequestConfig requestMetadata = new RequestConfig(context,
                new AccessTokenCacheRetriever());
        // Example: location ID 42 gives the path "locations/42/credit".
        final String path = Preconditions.checkNotNull(String.format("locations/%s/credit",
                Long.toString(location.location.getId())));
        final AbstractRequest request = new LevelUpRequest(
                requestMetadata.context,
                HttpMethod.GET,
                "v15",
                path,
                null,
                null,
                requestMetadata.accessTokenRetriever);

        final String requestJson;

        try {
            // The serialized request becomes the body of CreditRequest. The original request is
            // still passed along to supply headers.
            requestJson = request.toJson().toString();
        } catch (final ServiceException e) {
            // Serialization failure surfaces as an unchecked exception at creation time.
            throw new RuntimeException(e);
        }

        final CreditRequest creditRequest =
                new CreditRequest(this, requestJson, listener, request, context);
        creditRequest.responseListener = listener;
        return creditRequest;
    }
}
