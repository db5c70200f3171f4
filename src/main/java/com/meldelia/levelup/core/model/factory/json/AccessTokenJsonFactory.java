package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link AccessToken} from the web service's JSON (the answer to a login or sign-up): one
 * object with the keys {@code access_token} (required), {@code merchant_id} and {@code user_id}.
 */
public final class AccessTokenJsonFactory {

    /**
     * @param json one JSON object.
     * @return the access token it describes.
     * @throws JSONException if the token is missing or a value has the wrong type.
     */
    @NonNull
    public AccessToken from(@NonNull final JSONObject json) throws JSONException {
        return new AccessToken(json.getString("access_token"),
                JsonValues.optLongObject(json, "merchant_id"),
                JsonValues.optLongObject(json, "user_id"));
    }
}
