package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Location} from the web service's JSON: one object with the keys
 * {@code category_ids}, {@code extended_address}, {@code hours}, {@code id}, {@code latitude},
 * {@code locality}, {@code longitude}, {@code merchant_id}, {@code merchant_name}, {@code name},
 * {@code phone}, {@code postal_code}, {@code region}, {@code street_address}.
 * Required: id, latitude, longitude, merchant_id, merchant_name; the others may be absent or null.
 */
public final class LocationJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Location from(@NonNull final JSONObject json) throws JSONException {
        final List<Long> categoryIds = new ArrayList<Long>();
        final JSONArray categoryIdsArray = json.optJSONArray("category_ids");
        if (null != categoryIdsArray) {
            for (int i = 0; i < categoryIdsArray.length(); i++) {
                categoryIds.add(Long.valueOf(categoryIdsArray.getLong(i)));
            }
        }
        final String extendedAddress = JsonValues.optString(json, "extended_address", null);
        final String hours = JsonValues.optString(json, "hours", null);
        final long id = json.getLong("id");
        final double latitude = json.getDouble("latitude");
        final String locality = JsonValues.optString(json, "locality", null);
        final double longitude = json.getDouble("longitude");
        final long merchantId = json.getLong("merchant_id");
        final String merchantName = json.getString("merchant_name");
        final String name = JsonValues.optString(json, "name", null);
        final String phone = JsonValues.optString(json, "phone", null);
        final String postalCode = JsonValues.optString(json, "postal_code", null);
        final String region = JsonValues.optString(json, "region", null);
        final String streetAddress = JsonValues.optString(json, "street_address", null);
        return new Location(
                categoryIds,
                extendedAddress,
                hours,
                id,
                latitude,
                locality,
                longitude,
                merchantId,
                merchantName,
                name,
                phone,
                postalCode,
                region,
                streetAddress);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Location> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Location> result = new ArrayList<Location>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
