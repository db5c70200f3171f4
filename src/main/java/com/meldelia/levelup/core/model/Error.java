package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * An error the web service reported.
 */
@Value
public class Error implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Error> CREATOR = new ErrorCreator();

    /**
     * The machine-readable code, e.g. "NO_CREDIT_CARD".
     */
    String code;

    /**
     * The human-readable message.
     */
    String message;

    /**
     * The object the error is about.
     */
    String object;

    /**
     * The property the error is about.
     */
    String property;

    /**
     * @param code the machine-readable code, e.g. "NO_CREDIT_CARD", or null.
     * @param message the human-readable message, or null.
     * @param object the object the error is about, or null.
     * @param property the property the error is about, or null.
     */
    public Error(
            final String code,
            final String message,
            final String object,
            final String property) {
        this.code = code;
        this.message = message;
        this.object = object;
        this.property = property;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((ErrorCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
