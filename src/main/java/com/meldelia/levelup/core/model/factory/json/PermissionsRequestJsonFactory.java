package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.App;
import com.meldelia.levelup.core.model.PermissionsRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds {@link PermissionsRequest} from the web service's JSON: one object with the keys
 * {@code app} (an {@link App} object), {@code id}, {@code permission_keynames} (array of strings),
 * {@code state} ("pending", "accepted" or "rejected") and {@code token}. Required: id, state.
 */
public final class PermissionsRequestJsonFactory {

    /**
     * @param json one JSON object.
     * @return the permissions request it describes.
     * @throws JSONException if a required key is missing, a value has the wrong type or the state
     * is unknown.
     */
    @NonNull
    public PermissionsRequest from(@NonNull final JSONObject json) throws JSONException {
        final JSONObject appJson = json.optJSONObject("app");
        final App app = null == appJson ? null : new AppJsonFactory().from(appJson);
        final long id = json.getLong("id");

        final List<String> permissionKeynames = new ArrayList<String>();
        final JSONArray keynames = json.optJSONArray("permission_keynames");
        if (null != keynames) {
            for (int i = 0; i < keynames.length(); i++) {
                permissionKeynames.add(keynames.getString(i));
            }
        }

        final String stateName = json.getString("state");
        final PermissionsRequest.State state;
        try {
            state = PermissionsRequest.State.valueOf(stateName.toUpperCase(Locale.US));
        } catch (final IllegalArgumentException e) {
            throw new JSONException("Unknown permissions request state: " + stateName);
        }

        final String token = JsonValues.optString(json, "token", null);
        return new PermissionsRequest(app, id, permissionKeynames, state, token);
    }
}
