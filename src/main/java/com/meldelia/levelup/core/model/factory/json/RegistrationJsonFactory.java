package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Registration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Registration} from the web service's JSON: one object with the keys
 * {@code email}, {@code registered}.
 * Required: email; the others may be absent or null.
 */
public final class RegistrationJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Registration from(@NonNull final JSONObject json) throws JSONException {
        final String email = json.getString("email");
        final boolean registered = json.optBoolean("registered", false);
        return new Registration(email, registered);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Registration> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Registration> result = new ArrayList<Registration>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
