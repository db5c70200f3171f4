package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link User} from the web service's JSON: one object with the keys {@code born_at},
 * {@code connected_to_facebook}, {@code debit_card_only}, {@code email},
 * {@code favorite_location_id}, {@code first_name}, {@code gender}, {@code global_credit_amount}, {@code id}, {@code last_name}, {@code merchants_visited_count},
 * {@code orders_count}, {@code total_savings_amount}.
 * Required: email, id; the others may be absent or null.
 */
public final class UserJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public User from(@NonNull final JSONObject json) throws JSONException {
        final String bornAt = JsonValues.optString(json, "born_at", null);
        final boolean connectedToFacebook = json.optBoolean("connected_to_facebook", false);
        final boolean debitCardOnly = json.optBoolean("debit_card_only", false);
        final String email = json.getString("email");
        final Long favoriteLocationId = JsonValues.optLongObject(json, "favorite_location_id");
        final String firstName = JsonValues.optString(json, "first_name", null);
        final String gender = JsonValues.optString(json, "gender", null);
        final MonetaryValue globalCredit =
                new MonetaryValue(json.optLong("global_credit_amount", 0L));
        final long id = json.getLong("id");
        final String lastName = JsonValues.optString(json, "last_name", null);
        final int merchantsVisitedCount = json.optInt("merchants_visited_count", 0);
        final int ordersCount = json.optInt("orders_count", 0);
        final MonetaryValue totalSavings =
                new MonetaryValue(json.optLong("total_savings_amount", 0L));
        return new User(
                bornAt,
                connectedToFacebook,
                debitCardOnly,
                email,
                favoriteLocationId,
                firstName,
                gender,
                globalCredit,
                id,
                lastName,
                merchantsVisitedCount,
                ordersCount,
                totalSavings);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<User> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<User> result = new ArrayList<User>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
