package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;

import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Request for the user's credit at a location.
 */
/* package */final class CreditRequest extends JsonApiRequest {
    /**
     * Location credit request factory.
     */
    final LocationCreditRequestFactory creditRequestFactory;
    /**
     * Location credit request.
     */
    final AbstractRequest request;
    /**
     * Application {@link Context}.
     */
    final Context context;

    /**
     * Constructor.
     *
     * @param creditRequestFactory the factory that created this request.
     * @param requestJson the request data.
     * @param responseListener the listener for the response.
     * @param request the request that supplies the headers.
     * @param context the {@link Context}.
     */
    /* package */CreditRequest(
            @NonNull final LocationCreditRequestFactory creditRequestFactory,
            @NonNull final String requestJson,
            @NonNull final Response.Listener<JSONObject> responseListener,
            @NonNull final AbstractRequest request,
            @NonNull final Context context) {
        super(requestJson, responseListener);
        this.creditRequestFactory = creditRequestFactory;
        this.request = request;
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt from the wrapped request on every call rather than stored.
        return request.getRequestHeaders(context);
    }
}
