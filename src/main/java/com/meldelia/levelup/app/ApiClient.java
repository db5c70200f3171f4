package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends {@link AbstractRequest}s over {@link HttpURLConnection} and reads the answer into a
 * {@link LevelUpResponse}. Sending is synchronous: call {@link #send(AbstractRequest)} off the main
 * thread (the worker fragment's task does).
 */
public final class ApiClient {

    /**
     * Largest body read; a longer one gives {@link ResponseStatus#ERROR_RESPONSE_TOO_LARGE}.
     */
    public static final int MAX_RESPONSE_BYTES = 4 * 1024 * 1024;

    /**
     * Connect timeout.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 15000;

    /**
     * Read timeout.
     */
    private static final int READ_TIMEOUT_MILLIS = 30000;

    /**
     * The single instance.
     */
    private static ApiClient sInstance;

    /**
     * Application context, used to read the stored token for the headers.
     */
    @NonNull
    private final Context mContext;

    /**
     * @param context the application context.
     */
    private ApiClient(@NonNull final Context context) {
        mContext = context;
    }

    /**
     * @param context any context; its application context is kept.
     * @return the client.
     */
    @NonNull
    public static synchronized ApiClient getInstance(@NonNull final Context context) {
        Context appContext = Preconditions.checkNotNull(context, "context").getApplicationContext();
        if (null == appContext) {
            appContext = context;
        }
        // A new application (e.g. a new test) gets a new client.
        if (null == sInstance || sInstance.mContext != appContext) {
            sInstance = new ApiClient(appContext);
        }
        return sInstance;
    }

    /**
     * Sends a request and waits for the answer.
     *
     * @param request the request.
     * @return the response; never null. Failures are in its status ({@link ResponseStatus#ERROR_NETWORK}
     *         when no answer came, {@link ResponseStatus#ERROR_UNKNOWN} when the URL is malformed).
     */
    @NonNull
    public LevelUpResponse send(@NonNull final AbstractRequest request) {
        final URL url;
        try {
            url = request.getUrl();
        } catch (final ServiceException e) {
            return new LevelUpResponse(null, ResponseStatus.ERROR_UNKNOWN, e);
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            connection.setReadTimeout(READ_TIMEOUT_MILLIS);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod(request.method.name());
            for (final Map.Entry<String, String> header : request.getRequestHeaders(mContext).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            final String body = request.getBody();
            if (null != body && HttpMethod.GET != request.method && HttpMethod.DELETE != request.method) {
                final byte[] bytes = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                final OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }

            final int code = connection.getResponseCode();
            final Map<String, String> headers = new HashMap<String, String>();
            for (final Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (null != header.getKey() && null != header.getValue() && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), joinHeader(header.getValue()));
                }
            }

            InputStream in = null;
            try {
                in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            } catch (final IOException e) {
                in = connection.getErrorStream();
            }
            final String text;
            try {
                text = null == in ? "" : readFully(in);
            } catch (final ResponseTooLargeException e) {
                return new LevelUpResponse(code, "", ResponseStatus.ERROR_RESPONSE_TOO_LARGE, headers, e);
            }
            return new LevelUpResponse(code, text, headers);
        } catch (final IOException e) {
            return new LevelUpResponse(e);
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * @param values the values of one header.
     * @return the values joined by ", ".
     */
    @NonNull
    private static String joinHeader(@NonNull final List<String> values) {
        final StringBuilder builder = new StringBuilder();
        for (final String value : values) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * Reads a stream as UTF-8 and closes it.
     *
     * @param in the stream.
     * @return the text.
     * @throws IOException on a read failure, or {@link ResponseTooLargeException}.
     */
    @NonNull
    private static String readFully(@NonNull final InputStream in) throws IOException {
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (out.size() + read > MAX_RESPONSE_BYTES) {
                    throw new ResponseTooLargeException();
                }
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * The body was larger than {@link #MAX_RESPONSE_BYTES}.
     */
    private static final class ResponseTooLargeException extends IOException {
        private static final long serialVersionUID = 1L;

        /**
         * Constructor.
         */
        ResponseTooLargeException() {
            super("Response larger than " + MAX_RESPONSE_BYTES + " bytes");
        }
    }
}
