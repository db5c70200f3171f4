package com.meldelia.levelup.core.model.factory.json;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Interstitial;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Interstitial} from the web service's JSON: one object with the keys
 * {@code type} (required), {@code title}, {@code callout_text}, {@code description_html},
 * {@code image_url} and {@code action}. {@code action} is an object whose keys depend on the type:
 * <ul>
 * <li>"claim": {@code code} (required)</li>
 * <li>"feedback": {@code question_text} (required)</li>
 * <li>"share": {@code message_for_email_subject}, {@code message_for_email_body},
 * {@code message_for_facebook}, {@code message_for_twitter}, {@code share_url_email},
 * {@code share_url_facebook}, {@code share_url_twitter}</li>
 * <li>"url": {@code url} (required)</li>
 * </ul>
 * For "no_action" and for types this version does not know, the action is null.
 */
public final class InterstitialJsonFactory {

    /**
     * @param json one JSON object.
     * @return the interstitial it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Interstitial from(@NonNull final JSONObject json) throws JSONException {
        final String type = json.getString("type");
        final JSONObject actionJson = json.optJSONObject("action");
        final Parcelable action = null == actionJson ? null : parseAction(type, actionJson);
        final String calloutText = JsonValues.optString(json, "callout_text", null);
        final String descriptionHtml = JsonValues.optString(json, "description_html", "");
        final String imageUrl = JsonValues.optString(json, "image_url", null);
        final String title = JsonValues.optString(json, "title", "");
        return new Interstitial(action, calloutText, descriptionHtml, imageUrl, title, type);
    }

    /**
     * @param type the interstitial type.
     * @param json the action object.
     * @return the action for the type, or null if the type has none.
     * @throws JSONException if a required key is missing.
     */
    @Nullable
    private static Parcelable parseAction(@NonNull final String type,
            @NonNull final JSONObject json) throws JSONException {
        if ("claim".equals(type)) {
            return new Interstitial.ClaimAction(json.getString("code"));
        } else if ("feedback".equals(type)) {
            return new Interstitial.FeedbackAction(json.getString("question_text"));
        } else if ("share".equals(type)) {
            return new Interstitial.ShareAction(
                    JsonValues.optString(json, "message_for_email_body", null),
                    JsonValues.optString(json, "message_for_email_subject", null),
                    JsonValues.optString(json, "message_for_facebook", null),
                    JsonValues.optString(json, "message_for_twitter", null),
                    JsonValues.optString(json, "share_url_email", null),
                    JsonValues.optString(json, "share_url_facebook", null),
                    JsonValues.optString(json, "share_url_twitter", null));
        } else if ("url".equals(type)) {
            return new Interstitial.UrlAction(json.getString("url"));
        }
        return null;
    }
}
