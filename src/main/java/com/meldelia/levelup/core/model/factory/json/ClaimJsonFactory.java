package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.MonetaryValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Claim} from the web service's JSON: one object with the keys
 * {@code campaign_id}, {@code id}, {@code value_amount}.
 * Required: campaign_id, id; the others may be absent or null.
 */
public final class ClaimJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Claim from(@NonNull final JSONObject json) throws JSONException {
        final long campaignId = json.getLong("campaign_id");
        final long id = json.getLong("id");
        final MonetaryValue value = new MonetaryValue(json.optLong("value_amount", 0L));
        return new Claim(campaignId, id, value);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Claim> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Claim> result = new ArrayList<Claim>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
