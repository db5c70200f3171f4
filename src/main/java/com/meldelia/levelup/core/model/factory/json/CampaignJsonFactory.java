package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Campaign;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Campaign} from the web service's JSON: one object with the keys
 * {@code confirmation_html}, {@code id}, {@code message_for_email_body},
 * {@code message_for_email_subject}, {@code message_for_facebook}, {@code message_for_twitter},
 * {@code offer_html}, {@code shareable}, {@code share_url_email}, {@code share_url_facebook},
 * {@code share_url_twitter}.
 * Required: id; the others may be absent or null.
 */
public final class CampaignJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Campaign from(@NonNull final JSONObject json) throws JSONException {
        final String confirmationHtml = JsonValues.optString(json, "confirmation_html", null);
        final long id = json.getLong("id");
        final String messageForEmailBody =
                JsonValues.optString(json, "message_for_email_body", null);
        final String messageForEmailSubject =
                JsonValues.optString(json, "message_for_email_subject", null);
        final String messageForFacebook = JsonValues.optString(json, "message_for_facebook", null);
        final String messageForTwitter = JsonValues.optString(json, "message_for_twitter", null);
        final String offerHtml = JsonValues.optString(json, "offer_html", null);
        final boolean shareable = json.optBoolean("shareable", false);
        final String shareUrlEmail = JsonValues.optString(json, "share_url_email", null);
        final String shareUrlFacebook = JsonValues.optString(json, "share_url_facebook", null);
        final String shareUrlTwitter = JsonValues.optString(json, "share_url_twitter", null);
        return new Campaign(
                confirmationHtml,
                id,
                messageForEmailBody,
                messageForEmailSubject,
                messageForFacebook,
                messageForTwitter,
                offerHtml,
                shareable,
                shareUrlEmail,
                shareUrlFacebook,
                shareUrlTwitter);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Campaign> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Campaign> result = new ArrayList<Campaign>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
