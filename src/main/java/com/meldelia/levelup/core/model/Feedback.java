package com.meldelia.levelup.core.model;

import com.meldelia.levelup.app.FieldMarker;

import lombok.Value;

/**
 * The user's answer to a feedback interstitial, sent to the web service.
 */
@Value
public class Feedback {
    /**
     * The user's comment, or null if none was written.
     */
    String comment;

    /**
     * The question the user answered.
     */
    @FieldMarker
    String questionText;

    /**
     * The rating the user gave.
     */
    int rating;

    /**
     * @param comment the user's comment, or null.
     * @param questionText the question the user answered.
     * @param rating the rating the user gave.
     */
    public Feedback(final String comment, final String questionText, final int rating) {
        if (questionText == null) {
            throw new NullPointerException("questionText");
        }
        this.comment = comment;
        this.questionText = questionText;
        this.rating = rating;
    }
}
