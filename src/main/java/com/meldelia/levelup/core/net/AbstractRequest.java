package com.meldelia.levelup.core.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ServiceException;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request to a web service: method, absolute URL, optional body and headers. Requests are
 * {@link Parcelable} so that worker fragments and retry dialogs can keep them in their arguments.
 * Subclasses must declare a {@code CREATOR}.
 */
public abstract class AbstractRequest implements Parcelable {

    /**
     * Header carrying the access token, as {@code token <access_token>}.
     */
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * Accept header.
     */
    public static final String HEADER_ACCEPT = "Accept";

    /**
     * Content type header.
     */
    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Media type of request and response bodies.
     */
    public static final String MEDIA_TYPE_JSON = "application/json";

    /**
     * The HTTP method of this request.
     */
    @NonNull
    public final HttpMethod method;

    /**
     * Extra headers given at construction, sorted by name.
     */
    @NonNull
    private final Map<String, String> extraHeaders;

    /**
     * @param method the HTTP method.
     * @param headers extra headers to send, or null.
     */
    protected AbstractRequest(@NonNull final HttpMethod method,
            @Nullable final Map<String, String> headers) {
        this.method = Preconditions.checkNotNull(method, "method");
        extraHeaders = new TreeMap<String, String>();
        if (null != headers) {
            extraHeaders.putAll(headers);
        }
    }

    /**
     * Parcel constructor, reading what {@link #writeToParcel(Parcel, int)} wrote.
     *
     * @param in the parcel.
     */
    protected AbstractRequest(@NonNull final Parcel in) {
        method = HttpMethod.valueOf(in.readString());
        extraHeaders = new TreeMap<String, String>();
        final Bundle headers = in.readBundle(AbstractRequest.class.getClassLoader());
        if (null != headers) {
            for (final String key : headers.keySet()) {
                extraHeaders.put(key, headers.getString(key));
            }
        }
    }

    /**
     * @return the absolute URL of this request, query included.
     * @throws ServiceException if the URL is malformed.
     */
    @NonNull
    public abstract URL getUrl() throws ServiceException;

    /**
     * @return the body as JSON text, or null for a request without a body.
     */
    @Nullable
    public abstract String getBody();

    /**
     * Builds the headers to send. This may read the stored access token, so call it off the main
     * thread.
     *
     * @param context the context used to read stored values.
     * @return a new mutable map of header name to value.
     */
    @NonNull
    public Map<String, String> getRequestHeaders(@NonNull final Context context) {
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put(HEADER_ACCEPT, MEDIA_TYPE_JSON);
        if (null != getBody()) {
            headers.put(HEADER_CONTENT_TYPE, JsonElementRequestBody.CONTENT_TYPE);
        }
        headers.putAll(extraHeaders);
        return headers;
    }

    /**
     * Serializes this request, for clients that send it by other means (the Volley request queue).
     * The form is {@code {"method": "GET", "url": "<absolute url>", "body": <JSON text or null>}};
     * headers that need a context (the access token) are not included.
     *
     * @return the JSON form.
     * @throws ServiceException if the URL cannot be built.
     */
    @NonNull
    public JSONObject toJson() throws ServiceException {
        try {
            final JSONObject json = new JSONObject();
            json.put("method", method.name());
            json.put("url", getUrl().toString());
            final JSONObject headers = new JSONObject();
            for (final Map.Entry<String, String> header : extraHeaders.entrySet()) {
                headers.put(header.getKey(), header.getValue());
            }
            json.put("headers", headers);
            final String body = getBody();
            json.put("body", null == body ? JSONObject.NULL : body);
            return json;
        } catch (final JSONException e) {
            throw new ServiceException("Could not serialize the request", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(method.name());
        final Bundle headers = new Bundle();
        for (final Map.Entry<String, String> header : extraHeaders.entrySet()) {
            headers.putString(header.getKey(), header.getValue());
        }
        dest.writeBundle(headers);
    }
}
