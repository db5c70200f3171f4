package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CreditCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link CreditCard} from the web service's JSON: one object with the keys
 * {@code description}, {@code expiration_month}, {@code expiration_year}, {@code id},
 * {@code promoted}, {@code type}.
 * Required: description, expiration_month, expiration_year, id, type; the others may be absent or
 *   null.
 */
public final class CreditCardJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public CreditCard from(@NonNull final JSONObject json) throws JSONException {
        final String description = json.getString("description");
        final String expirationMonth = json.getString("expiration_month");
        final String expirationYear = json.getString("expiration_year");
        final long id = json.getLong("id");
        final boolean promoted = json.optBoolean("promoted", false);
        final String type = json.getString("type");
        return new CreditCard(description, expirationMonth, expirationYear, id, promoted, type);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<CreditCard> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<CreditCard> result = new ArrayList<CreditCard>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
