package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link App} from the web service's JSON: one object with the keys {@code description},
 * {@code id}, {@code image_url} and {@code name}. Required: description, id, name.
 */
public final class AppJsonFactory {

    /**
     * @param json one JSON object.
     * @return the app it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public App from(@NonNull final JSONObject json) throws JSONException {
        return new App(json.getString("description"), json.getLong("id"),
                JsonValues.optString(json, "image_url", null), json.getString("name"));
    }
}
