package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link Category} from the web service's JSON: one object with the keys
 * {@code id}, {@code name}.
 * Required: id, name; the others may be absent or null.
 */
public final class CategoryJsonFactory {

    /**
     * @param json one JSON object.
     * @return the model it describes.
     * @throws JSONException if a required key is missing or a value has the wrong type.
     */
    @NonNull
    public Category from(@NonNull final JSONObject json) throws JSONException {
        final long id = json.getLong("id");
        final String name = json.getString("name");
        return new Category(id, name);
    }

    /**
     * @param json a JSON array of objects as read by {@link #from(JSONObject)}.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid object.
     */
    @NonNull
    public List<Category> fromList(@NonNull final JSONArray json) throws JSONException {
        final List<Category> result = new ArrayList<Category>(json.length());
        for (int i = 0; i < json.length(); i++) {
            result.add(from(json.getJSONObject(i)));
        }
        return result;
    }
}
