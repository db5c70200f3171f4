package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Loyalty} from the web service's JSON: one object with the keys
 * {@code merchant_id}, {@code potential_credit_amount}, {@code progress_percent},
 * {@code savings_amount}, {@code spend_remaining_amount}, {@code spend_requirement_amount},
 * {@code will_earn_amount}.
 * Required: merchant_id; the others may be absent or null.
 */
public final class LoyaltyJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Loyalty from(@NonNull final JSONObject json) throws JSONException {
        final long merchantId = json.getLong("merchant_id");
        final MonetaryValue potentialCredit =
                new MonetaryValue(json.optLong("potential_credit_amount", 0L));
        final int progressPercent = json.optInt("progress_percent", 0);
        final MonetaryValue savings = new MonetaryValue(json.optLong("savings_amount", 0L));
        final MonetaryValue spendRemaining =
                new MonetaryValue(json.optLong("spend_remaining_amount", 0L));
        final MonetaryValue spendRequirement =
                new MonetaryValue(json.optLong("spend_requirement_amount", 0L));
        final MonetaryValue willEarn = new MonetaryValue(json.optLong("will_earn_amount", 0L));
        return new Loyalty(
                merchantId,
                potentialCredit,
                progressPercent,
                savings,
                spendRemaining,
                spendRequirement,
                willEarn);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Loyalty> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Loyalty> result = new ArrayList<Loyalty>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
