package com.meldelia.levelup.core.net;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.model.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answer to an {@link AbstractRequest}: status, body, headers and, for error answers, the
 * errors of the body ({@code [{"code", "message", "object", "property"}]}). Parcelable so that
 * worker fragments can keep it across configuration changes.
 */
public final class LevelUpResponse implements Parcelable {

    /**
     * Parcelable creator.
     */
    public static final Creator<LevelUpResponse> CREATOR = new Creator<LevelUpResponse>() {
        @Override
        public LevelUpResponse createFromParcel(final Parcel source) {
            return new LevelUpResponse(source);
        }

        @Override
        public LevelUpResponse[] newArray(final int size) {
            return new LevelUpResponse[size];
        }
    };

    /**
     * HTTP status code used when there was no HTTP answer.
     */
    public static final int NO_HTTP_STATUS = -1;

    /**
     * Matches one {@code <url>; rel="next"} entry of a Link header.
     */
    private static final Pattern LINK_NEXT =
            Pattern.compile("<([^>]*)>\\s*;[^,]*rel\\s*=\\s*\"?next\"?", Pattern.CASE_INSENSITIVE);

    /**
     * The body text; empty when there was none.
     */
    @NonNull
    public final String body;

    /**
     * The outcome.
     */
    @NonNull
    public final ResponseStatus status;

    /**
     * The errors of an error answer; empty when there are none.
     */
    @NonNull
    public final List<Error> errors;

    /**
     * The HTTP status code, or {@link #NO_HTTP_STATUS}.
     */
    public final int httpStatusCode;

    /**
     * Response headers, names in lower case.
     */
    @NonNull
    public final Map<String, String> headers;

    /**
     * What prevented an answer or its parsing, or null.
     */
    @Nullable
    private final Exception exception;

    /**
     * An HTTP answer.
     *
     * @param httpStatusCode the HTTP status code.
     * @param body the body text, or null.
     * @param headers the response headers, or null.
     */
    public LevelUpResponse(final int httpStatusCode, @Nullable final String body,
            @Nullable final Map<String, String> headers) {
        this(httpStatusCode, null == body ? "" : body, ResponseStatus.fromHttpStatusCode(httpStatusCode),
                headers, null);
    }

    /**
     * A response with a given status and no HTTP details.
     *
     * @param body the body text, or null.
     * @param status the status.
     */
    public LevelUpResponse(@Nullable final String body, @NonNull final ResponseStatus status) {
        this(NO_HTTP_STATUS, null == body ? "" : body, status, null, null);
    }

    /**
     * A response with a given status and the exception that caused it.
     *
     * @param body the body text, or null.
     * @param status the status.
     * @param exception the cause, or null.
     */
    public LevelUpResponse(@Nullable final String body, @NonNull final ResponseStatus status,
            @Nullable final Exception exception) {
        this(NO_HTTP_STATUS, null == body ? "" : body, status, null, exception);
    }

    /**
     * A request that got no answer.
     *
     * @param exception the I/O failure.
     */
    public LevelUpResponse(@NonNull final Exception exception) {
        this(NO_HTTP_STATUS, "", ResponseStatus.ERROR_NETWORK, null, exception);
    }

    /**
     * Full constructor.
     *
     * @param httpStatusCode the HTTP status code or {@link #NO_HTTP_STATUS}.
     * @param body the body text.
     * @param status the status.
     * @param headers the headers, or null.
     * @param exception the cause, or null.
     */
    public LevelUpResponse(final int httpStatusCode, @NonNull final String body,
            @NonNull final ResponseStatus status, @Nullable final Map<String, String> headers,
            @Nullable final Exception exception) {
        this.httpStatusCode = httpStatusCode;
        this.body = Preconditions.checkNotNull(body, "body");
        this.status = Preconditions.checkNotNull(status, "status");
        final Map<String, String> lowerCaseHeaders = new TreeMap<String, String>();
        if (null != headers) {
            for (final Map.Entry<String, String> header : headers.entrySet()) {
                if (null != header.getKey() && null != header.getValue()) {
                    lowerCaseHeaders.put(header.getKey().toLowerCase(Locale.US), header.getValue());
                }
            }
        }
        this.headers = Collections.unmodifiableMap(lowerCaseHeaders);
        this.exception = exception;
        errors = ResponseStatus.OK == status ? Collections.<Error>emptyList()
                : Collections.unmodifiableList(parseErrors(this.body));
    }

    /**
     * Parcel constructor.
     *
     * @param in the parcel.
     */
    private LevelUpResponse(@NonNull final Parcel in) {
        httpStatusCode = in.readInt();
        body = Preconditions.checkNotNull(in.readString());
        status = ResponseStatus.valueOf(in.readString());
        final Bundle headerBundle = in.readBundle(LevelUpResponse.class.getClassLoader());
        final Map<String, String> headerMap = new TreeMap<String, String>();
        if (null != headerBundle) {
            for (final String key : headerBundle.keySet()) {
                headerMap.put(key, headerBundle.getString(key));
            }
        }
        headers = Collections.unmodifiableMap(headerMap);
        final List<Error> errorList = new ArrayList<Error>();
        in.readTypedList(errorList, Error.CREATOR);
        errors = Collections.unmodifiableList(errorList);
        final Serializable cause = in.readSerializable();
        exception = cause instanceof Exception ? (Exception) cause : null;
    }

    /**
     * Copies a response with another status, e.g. when its body cannot be parsed.
     *
     * @param original the response.
     * @param status the new status.
     * @param cause the cause, or null.
     * @return the copy.
     */
    @NonNull
    public static LevelUpResponse withStatus(@NonNull final LevelUpResponse original,
            @NonNull final ResponseStatus status, @Nullable final Exception cause) {
        return new LevelUpResponse(original.httpStatusCode, original.body, status,
                original.headers, cause);
    }

    /**
     * Parses an error body. Bodies that are not an error list give no errors.
     *
     * @param body the body text.
     * @return the errors.
     */
    @NonNull
    private static List<Error> parseErrors(@NonNull final String body) {
        final List<Error> list = new ArrayList<Error>();
        if (0 == body.trim().length()) {
            return list;
        }
        try {
            final Object value = new JSONTokener(body).nextValue();
            if (value instanceof JSONArray) {
                final JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.optJSONObject(i);
                    if (null != item) {
                        list.add(toError(item.has("error") && null != item.optJSONObject("error")
                                ? item.optJSONObject("error") : item));
                    }
                }
            } else if (value instanceof JSONObject) {
                list.add(toError((JSONObject) value));
            }
        } catch (final JSONException e) {
            // Not JSON (e.g. an HTML error page): no structured errors.
        }
        return list;
    }

    /**
     * @param json one error object.
     * @return the error.
     */
    @NonNull
    private static Error toError(@NonNull final JSONObject json) {
        return new Error(optString(json, "code"), optString(json, "message"),
                optString(json, "object"), optString(json, "property"));
    }

    /**
     * @param json an object.
     * @param key a key.
     * @return the string value, or null if absent or null.
     */
    @Nullable
    private static String optString(@NonNull final JSONObject json, @NonNull final String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    /**
     * @return true if the body held at least one error.
     */
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    /**
     * @return what prevented an answer or its parsing, or null.
     */
    @Nullable
    public Exception getException() {
        return exception;
    }

    /**
     * @param name a header name, any case.
     * @return the header value, or null.
     */
    @Nullable
    public String getHeader(@NonNull final String name) {
        return headers.get(name.toLowerCase(Locale.US));
    }

    /**
     * @return the URL of the next page from the {@code Link: <url>; rel="next"} header, or null when
     *         this is the last page.
     */
    @Nullable
    public String getNextPageUrl() {
        final String link = getHeader("Link");
        if (null == link) {
            return null;
        }
        final Matcher matcher = LINK_NEXT.matcher(link);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(httpStatusCode);
        dest.writeString(body);
        dest.writeString(status.name());
        final Bundle headerBundle = new Bundle();
        for (final Map.Entry<String, String> header : headers.entrySet()) {
            headerBundle.putString(header.getKey(), header.getValue());
        }
        dest.writeBundle(headerBundle);
        dest.writeTypedList(errors);
        dest.writeSerializable(parcelableException(exception));
    }

    /**
     * @param cause an exception, or null.
     * @return the exception if it serializes, else a plain copy of its class name and message, so
     *         that writing a parcel never fails half way.
     */
    @Nullable
    private static Exception parcelableException(@Nullable final Exception cause) {
        if (null == cause) {
            return null;
        }
        try {
            final ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
            out.writeObject(cause);
            out.close();
            return cause;
        } catch (final IOException e) {
            return new Exception(cause.getClass().getName() + ": " + cause.getMessage());
        }
    }

    @Override
    public String toString() {
        return Preconditions.format("LevelUpResponse [status=%s, httpStatusCode=%d, errors=%s, "
                + "exception=%s, body=%s]", status, Integer.valueOf(httpStatusCode), errors,
                exception, body.length() > 500 ? body.substring(0, 500) + "..." : body);
    }
}
