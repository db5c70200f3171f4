package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.MonetaryValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link CampaignV15} from the web service's JSON: one object with the keys
 * {@code id}, {@code name}, {@code value_amount}, {@code visits_required}.
 * Required: id; the others may be absent or null.
 */
public final class CampaignV15JsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public CampaignV15 from(@NonNull final JSONObject json) throws JSONException {
        final long id = json.getLong("id");
        final String name = JsonValues.optString(json, "name", null);
        final MonetaryValue value = new MonetaryValue(json.optLong("value_amount", 0L));
        final int visitsRequired = json.optInt("visits_required", 0);
        return new CampaignV15(id, name, value, visitsRequired);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<CampaignV15> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<CampaignV15> result = new ArrayList<CampaignV15>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
