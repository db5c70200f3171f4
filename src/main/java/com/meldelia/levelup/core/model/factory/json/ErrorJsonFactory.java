package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Error;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Error} from the web service's JSON: one object with the keys
 * {@code code}, {@code message}, {@code object}, {@code property}.
 * All keys may be absent or null.
 */
public final class ErrorJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Error from(@NonNull final JSONObject json) throws JSONException {
        final String code = JsonValues.optString(json, "code", null);
        final String message = JsonValues.optString(json, "message", null);
        final String object = JsonValues.optString(json, "object", null);
        final String property = JsonValues.optString(json, "property", null);
        return new Error(code, message, object, property);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Error> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Error> result = new ArrayList<Error>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
