package com.meldelia.levelup.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.app.ApiStringIds;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ServiceException;
import com.meldelia.levelup.core.model.AccessToken;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request to the LevelUp web API. The URL is {@code <base>/<apiVersion>/<path>?<query>}, where the
 * base URL comes from the string resources {@code levelup_api_scheme} and
 * {@code levelup_api_authority} (see {@link #getBaseUrl(Context)}). When the request has an
 * {@link AccessTokenCacheRetriever}, the stored token is sent as {@code Authorization: token <t>}.
 */
public final class LevelUpRequest extends AbstractRequest {

    /**
     * API version 14.
     */
    public static final String API_VERSION_CODE_V14 = "v14";

    /**
     * API version 15.
     */
    public static final String API_VERSION_CODE_V15 = "v15";

    /**
     * Parcelable creator.
     */
    public static final Creator<LevelUpRequest> CREATOR = new Creator<LevelUpRequest>() {
        @Override
        public LevelUpRequest createFromParcel(final Parcel source) {
            return new LevelUpRequest(source);
        }

        @Override
        public LevelUpRequest[] newArray(final int size) {
            return new LevelUpRequest[size];
        }
    };

    /**
     * The absolute URL, query included.
     */
    @NonNull
    private final String url;

    /**
     * The body as JSON text, or null.
     */
    @Nullable
    private final String body;

    /**
     * Reads the access token when the request is sent; null for requests without a token.
     */
    @Nullable
    private final AccessTokenCacheRetriever accessTokenRetriever;

    /**
     * An authenticated request.
     *
     * @param context the context to read the base URL from.
     * @param method the HTTP method.
     * @param apiVersion the API version, {@code "v14"} or {@code "v15"}.
     * @param path the path below the version, e.g. {@code "orders/<uuid>"}.
     * @param query query parameters, or null.
     * @param body the body, or null.
     * @param accessTokenRetriever reads the token to send, or null to send none.
     */
    public LevelUpRequest(@NonNull final Context context, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String path,
            @Nullable final Map<String, String> query,
            @Nullable final JsonElementRequestBody body,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        this(getBaseUrl(context), method, apiVersion, path, query, body, accessTokenRetriever);
    }

    /**
     * A request that sends no access token.
     *
     * @param context the context to read the base URL from.
     * @param method the HTTP method.
     * @param apiVersion the API version.
     * @param path the path below the version.
     * @param query query parameters, or null.
     * @param body the body, or null.
     */
    public LevelUpRequest(@NonNull final Context context, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String path,
            @Nullable final Map<String, String> query,
            @Nullable final JsonElementRequestBody body) {
        this(getBaseUrl(context), method, apiVersion, path, query, body, null);
    }

    /**
     * A request with a base URL given directly (see {@link #getBaseUrl(Context)}).
     *
     * @param baseUrl scheme and authority, e.g. {@code http://127.0.0.1:8765}.
     * @param method the HTTP method.
     * @param apiVersion the API version.
     * @param path the path below the version.
     * @param query query parameters, or null.
     * @param body the body, or null.
     * @param accessTokenRetriever reads the token to send, or null to send none.
     */
    public LevelUpRequest(@NonNull final String baseUrl, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String path,
            @Nullable final Map<String, String> query,
            @Nullable final JsonElementRequestBody body,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(method, null);
        url = buildUrl(baseUrl, apiVersion, path, query);
        this.body = null == body ? null : body.toJsonString();
        this.accessTokenRetriever = accessTokenRetriever;
    }

    /**
     * A request without access token, with a base URL given directly.
     *
     * @param baseUrl scheme and authority.
     * @param method the HTTP method.
     * @param apiVersion the API version.
     * @param path the path below the version.
     * @param query query parameters, or null.
     * @param body the body, or null.
     */
    public LevelUpRequest(@NonNull final String baseUrl, @NonNull final HttpMethod method,
            @NonNull final String apiVersion, @NonNull final String path,
            @Nullable final Map<String, String> query,
            @Nullable final JsonElementRequestBody body) {
        this(baseUrl, method, apiVersion, path, query, body, null);
    }

    /**
     * A request for an absolute URL without a body, e.g. the next page named by a response's
     * {@code Link} header or an image URL.
     *
     * @param context a context (unused beyond the non-null check).
     * @param method the HTTP method.
     * @param absoluteUrl the full URL.
     * @param accessTokenRetriever reads the token to send, or null to send none.
     */
    public LevelUpRequest(@NonNull final Context context, @NonNull final HttpMethod method,
            @NonNull final Uri absoluteUrl,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(method, null);
        Preconditions.checkNotNull(context, "context");
        url = Preconditions.checkNotNull(absoluteUrl, "absoluteUrl").toString();
        body = null;
        this.accessTokenRetriever = accessTokenRetriever;
    }

    /**
     * Parcel constructor.
     *
     * @param in the parcel.
     */
    private LevelUpRequest(@NonNull final Parcel in) {
        super(in);
        url = Preconditions.checkNotNull(in.readString());
        body = in.readString();
        accessTokenRetriever =
                in.readParcelable(AccessTokenCacheRetriever.class.getClassLoader());
    }

    /**
     * @param context a context.
     * @return the API base URL: {@code levelup_api_scheme + "://" + levelup_api_authority}.
     */
    @NonNull
    public static String getBaseUrl(@NonNull final Context context) {
        final String scheme = context.getString(ApiStringIds.levelup_api_scheme);
        final String authority = context.getString(ApiStringIds.levelup_api_authority);
        return scheme + "://" + authority;
    }

    /**
     * @param baseUrl scheme and authority, with or without a trailing slash.
     * @param apiVersion the version segment.
     * @param path the path below the version.
     * @param query query parameters, or null; written sorted by name.
     * @return the absolute URL.
     */
    @NonNull
    static String buildUrl(@NonNull final String baseUrl, @NonNull final String apiVersion,
            @NonNull final String path, @Nullable final Map<String, String> query) {
        final StringBuilder builder = new StringBuilder(Preconditions.checkNotNull(baseUrl, "baseUrl"));
        while (builder.length() > 0 && '/' == builder.charAt(builder.length() - 1)) {
            builder.setLength(builder.length() - 1);
        }
        builder.append('/').append(Preconditions.checkNotNull(apiVersion, "apiVersion"));
        String relative = Preconditions.checkNotNull(path, "path");
        while (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        if (relative.length() > 0) {
            builder.append('/').append(relative);
        }
        if (null != query && !query.isEmpty()) {
            char separator = relative.contains("?") ? '&' : '?';
            for (final Map.Entry<String, String> entry : new TreeMap<String, String>(query).entrySet()) {
                builder.append(separator).append(encode(entry.getKey())).append('=');
                if (null != entry.getValue()) {
                    builder.append(encode(entry.getValue()));
                }
                separator = '&';
            }
        }
        return builder.toString();
    }

    /**
     * @param value a query key or value.
     * @return the URL-encoded form.
     */
    @NonNull
    private static String encode(@NonNull final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    @NonNull
    public URL getUrl() throws ServiceException {
        try {
            return new URL(url);
        } catch (final MalformedURLException e) {
            throw new ServiceException("Malformed URL " + url, e);
        }
    }

    @Override
    @Nullable
    public String getBody() {
        return body;
    }

    /**
     * @return the retriever of the token to send, or null.
     */
    @Nullable
    public AccessTokenCacheRetriever getAccessTokenRetriever() {
        return accessTokenRetriever;
    }

    @Override
    @NonNull
    public Map<String, String> getRequestHeaders(@NonNull final Context context) {
        final Map<String, String> headers = super.getRequestHeaders(context);
        if (null != accessTokenRetriever) {
            final AccessToken token = accessTokenRetriever.getAccessToken(context);
            if (null != token) {
                headers.put(HEADER_AUTHORIZATION, "token " + token.getAccessToken());
            }
        }
        return headers;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(body);
        dest.writeParcelable(accessTokenRetriever, flags);
    }

    @Override
    public String toString() {
        return Preconditions.format("LevelUpRequest [method=%s, url=%s, body=%s, authenticated=%b]",
                method, url, body, Boolean.valueOf(null != accessTokenRetriever));
    }
}
