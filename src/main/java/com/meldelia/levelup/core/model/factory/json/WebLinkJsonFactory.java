package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.WebLink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link WebLink} from the web service's JSON: one object with the keys
 * {@code id}, {@code title}, {@code web_link_type_id}, {@code web_url}.
 * Required: id, title; the others may be absent or null.
 */
public final class WebLinkJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public WebLink from(@NonNull final JSONObject json) throws JSONException {
        final long id = json.getLong("id");
        final String title = json.getString("title");
        final long webLinkTypeId = json.optLong("web_link_type_id", 0L);
        final String webUrl = JsonValues.optString(json, "web_url", null);
        return new WebLink(id, title, webLinkTypeId, webUrl);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<WebLink> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<WebLink> result = new ArrayList<WebLink>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
