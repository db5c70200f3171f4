package com.meldelia.levelup.core.net;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.meldelia.levelup.app.JsonObject;
import com.meldelia.levelup.app.Preconditions;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON body of a request. The JSON is serialized when the body is built, so the request only
 * keeps text.
 */
public final class JsonElementRequestBody {

    /**
     * Content type of the body.
     */
    public static final String CONTENT_TYPE = "application/json; charset=utf-8";

    /**
     * The serialized JSON.
     */
    @NonNull
    private final String json;

    /**
     * @param element a Gson JSON tree.
     */
    public JsonElementRequestBody(@NonNull final JsonElement element) {
        json = Preconditions.checkNotNull(element, "element").toString();
    }

    /**
     * @param object an org.json object.
     */
    public JsonElementRequestBody(@NonNull final JSONObject object) {
        json = Preconditions.checkNotNull(object, "object").toString();
    }

    /**
     * @param array an org.json array.
     */
    public JsonElementRequestBody(@NonNull final JSONArray array) {
        json = Preconditions.checkNotNull(array, "array").toString();
    }

    /**
     * @param object a {@link JsonObject} built with {@code put}.
     */
    public JsonElementRequestBody(@NonNull final JsonObject object) {
        json = Preconditions.checkNotNull(object, "object").toJsonElement().toString();
    }

    /**
     * @return the body as JSON text.
     */
    @NonNull
    public String toJsonString() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
