package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.Order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Order} from the web service's JSON: one object with the keys
 * {@code created_at}, {@code location_web_service_id}, {@code merchant_name}, {@code refunded_at},
 * {@code total_amount_amount}, {@code uuid}.
 * Required: created_at, merchant_name, uuid; the others may be absent or null.
 */
public final class OrderJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Order from(@NonNull final JSONObject json) throws JSONException {
        final String createdAt = json.getString("created_at");
        final Long locationWebServiceId = JsonValues.optLongObject(json, "location_web_service_id");
        final String merchantName = json.getString("merchant_name");
        final String refundedAt = JsonValues.optString(json, "refunded_at", null);
        final MonetaryValue totalAmount =
                new MonetaryValue(json.optLong("total_amount_amount", 0L));
        final String uuid = json.getString("uuid");
        return new Order(
                createdAt,
                locationWebServiceId,
                merchantName,
                refundedAt,
                totalAmount,
                uuid);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Order> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Order> result = new ArrayList<Order>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
