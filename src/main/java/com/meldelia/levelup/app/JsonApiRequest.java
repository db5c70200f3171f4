package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A web API request sent through the Volley queue. It replays the serialized form of an
 * {@link com.meldelia.levelup.core.net.AbstractRequest} ({@code toJson()}: method, absolute URL,
 * headers and body) and answers the response body as a {@link JSONObject}. The request is tagged
 * with its response listener, so that the queue can cancel the requests of one listener.
 */
public class JsonApiRequest extends Request<JSONObject> {

    /**
     * Told of the parsed response.
     */
    @Nullable
    public Response.Listener<JSONObject> responseListener;

    /**
     * The headers of the serialized request.
     */
    @NonNull
    private final Map<String, String> mHeaders;

    /**
     * The body of the serialized request, or null.
     */
    @Nullable
    private final String mBody;

    /**
     * @param requestJson the serialized request.
     * @param listener told of the parsed response.
     */
    public JsonApiRequest(@NonNull final String requestJson,
            @NonNull final Response.Listener<JSONObject> listener) {
        this(parse(requestJson), listener);
    }

    /**
     * @param request the serialized request.
     * @param listener told of the parsed response.
     */
    private JsonApiRequest(@NonNull final JSONObject request,
            @NonNull final Response.Listener<JSONObject> listener) {
        super(methodOf(request.optString("method")), request.optString("url"), null);
        responseListener = listener;
        mHeaders = new HashMap<String, String>();
        final JSONObject headers = request.optJSONObject("headers");
        if (null != headers) {
            final Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                mHeaders.put(key, headers.optString(key));
            }
        }
        mBody = request.isNull("body") ? null : request.optString("body");
        setTag(listener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return null == mBody ? null : mBody.getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
        try {
            final String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (final UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (final JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(final JSONObject response) {
        if (null != responseListener) {
            responseListener.onResponse(response);
        }
    }

    /**
     * @param requestJson the serialized request.
     * @return its JSON object.
     */
    @NonNull
    private static JSONObject parse(@NonNull final String requestJson) {
        try {
            return new JSONObject(requestJson);
        } catch (final JSONException e) {
            throw new IllegalArgumentException("Not a serialized request: " + requestJson, e);
        }
    }

    /**
     * @param method an HTTP method name.
     * @return the Volley method.
     */
    private static int methodOf(@NonNull final String method) {
        if ("POST".equals(method)) {
            return Method.POST;
        } else if ("PUT".equals(method)) {
            return Method.PUT;
        } else if ("DELETE".equals(method)) {
            return Method.DELETE;
        }
        return Method.GET;
    }
}
