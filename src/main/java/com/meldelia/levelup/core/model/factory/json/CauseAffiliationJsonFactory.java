package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CauseAffiliation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link CauseAffiliation} from the web service's JSON: one object with the keys
 * {@code cause_id}, {@code percent_donation}.
 * Required: cause_id; the others may be absent or null.
 */
public final class CauseAffiliationJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public CauseAffiliation from(@NonNull final JSONObject json) throws JSONException {
        final long causeId = json.getLong("cause_id");
        final int percentDonation = json.optInt("percent_donation", 0);
        return new CauseAffiliation(causeId, percentDonation);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<CauseAffiliation> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<CauseAffiliation> result = new ArrayList<CauseAffiliation>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
