package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads optional values from the web service's JSON objects. A key that is absent or holds JSON
 * {@code null} reads as the given fallback (org.json's own {@code optString} would return the
 * text "null" for a JSON null).
 */
final class JsonValues {

    private JsonValues() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param json the object to read.
     * @param key the key.
     * @param fallback the value for an absent or null key.
     * @return the string value (a number or boolean is given as its text), or {@code fallback}.
     * @throws JSONException never for a present value, which org.json can always render as text.
     */
    @Nullable
    static String optString(@NonNull final JSONObject json, @NonNull final String key,
            @Nullable final String fallback) throws JSONException {
        if (json.isNull(key)) {
            return fallback;
        }
        return json.getString(key);
    }

    /**
     * @param json the object to read.
     * @param key the key.
     * @return the long value, or null for an absent or null key.
     * @throws JSONException if the value is not a number.
     */
    @Nullable
    static Long optLongObject(@NonNull final JSONObject json, @NonNull final String key)
            throws JSONException {
        if (json.isNull(key)) {
            return null;
        }
        return Long.valueOf(json.getLong(key));
    }
}
