package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link UserState} from the web service's JSON: one object with the keys
 * {@code campaign_id}, {@code visits_count}.
 * Required: campaign_id; the others may be absent or null.
 */
public final class UserStateJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public UserState from(@NonNull final JSONObject json) throws JSONException {
        final long campaignId = json.getLong("campaign_id");
        final int visitsCount = json.optInt("visits_count", 0);
        return new UserState(campaignId, visitsCount);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<UserState> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<UserState> result = new ArrayList<UserState>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
