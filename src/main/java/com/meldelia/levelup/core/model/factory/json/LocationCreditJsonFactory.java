package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.LocationCredit;
import com.meldelia.levelup.core.model.MonetaryValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link LocationCredit} from the web service's JSON: one object with the keys
 * {@code total_amount_value_amount}.
 * All keys may be absent or null.
 */
public final class LocationCreditJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public LocationCredit from(@NonNull final JSONObject json) throws JSONException {
        final MonetaryValue totalAmountValue =
                new MonetaryValue(json.optLong("total_amount_value_amount", 0L));
        return new LocationCredit(totalAmountValue);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<LocationCredit> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<LocationCredit> result = new ArrayList<LocationCredit>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
