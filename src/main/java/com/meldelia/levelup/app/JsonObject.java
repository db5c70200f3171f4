package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

/**
 * A small JSON object builder with org.json-style {@code put} calls that do not throw, used for
 * request bodies (e.g. the password reset {@code {"email": ...}}). Backed by a Gson tree.
 */
public final class JsonObject {

    /**
     * The tree being built.
     */
    @NonNull
    private final com.google.gson.JsonObject tree = new com.google.gson.JsonObject();

    /**
     * Sets a string value; a null value is written as JSON null.
     *
     * @param name the key.
     * @param value the value.
     * @return this object.
     */
    @NonNull
    public JsonObject put(@NonNull final String name, @Nullable final String value) {
        tree.addProperty(Preconditions.checkNotNull(name, "name"), value);
        return this;
    }

    /**
     * Sets a number value; a null value is written as JSON null.
     *
     * @param name the key.
     * @param value the value.
     * @return this object.
     */
    @NonNull
    public JsonObject put(@NonNull final String name, @Nullable final Number value) {
        tree.addProperty(Preconditions.checkNotNull(name, "name"), value);
        return this;
    }

    /**
     * Sets a boolean value; a null value is written as JSON null.
     *
     * @param name the key.
     * @param value the value.
     * @return this object.
     */
    @NonNull
    public JsonObject put(@NonNull final String name, @Nullable final Boolean value) {
        tree.addProperty(Preconditions.checkNotNull(name, "name"), value);
        return this;
    }

    /**
     * @return a copy of the tree.
     */
    @NonNull
    public JsonElement toJsonElement() {
        return tree.deepCopy();
    }

    @Override
    public String toString() {
        return tree.toString();
    }
}
