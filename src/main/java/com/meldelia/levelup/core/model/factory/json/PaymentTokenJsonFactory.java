package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.PaymentToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link PaymentToken} from the web service's JSON: one object with the keys
 * {@code data}, {@code id}.
 * Required: data, id; the others may be absent or null.
 */
public final class PaymentTokenJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public PaymentToken from(@NonNull final JSONObject json) throws JSONException {
        final String data = json.getString("data");
        final long id = json.getLong("id");
        return new PaymentToken(data, id);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<PaymentToken> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<PaymentToken> result = new ArrayList<PaymentToken>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
