package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelia.levelup.core.model.Feedback;

/**
 * Writes {@link Feedback} as the body of a feedback request: one object with the keys
 * {@code comment} (left out when there is none), {@code question_text} and {@code rating}.
 */
public final class FeedbackJsonFactory {

    /**
     * @param feedback the feedback to send.
     * @return the JSON body.
     */
    @NonNull
    public JsonElement toJsonElement(@NonNull final Feedback feedback) {
        final JsonObject json = new JsonObject();
        if (null != feedback.getComment()) {
            json.addProperty("comment", feedback.getComment());
        }
        json.addProperty("question_text", feedback.getQuestionText());
        json.addProperty("rating", Integer.valueOf(feedback.getRating()));
        return json;
    }
}
