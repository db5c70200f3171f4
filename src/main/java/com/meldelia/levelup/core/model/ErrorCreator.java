/*
 * Writes an Error's four strings to a Parcel and reads them back in the same order: code, message,
 * object, property.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link Error}.
 */
final class ErrorCreator implements Parcelable.Creator<Error> {
    @Override
    public Error[] newArray(final int size) {
        return new Error[size];
    }

    @Override
    public Error createFromParcel(final Parcel parcel) {
        // None of these reads is null-checked, because every Error field may be null; readString
        // returns null wherever null was written.
        final String code = parcel.readString();
        final String message = parcel.readString();
        final String object = parcel.readString();
        final String property = parcel.readString();
        return new Error(code, message, object, property);
    }

    void writeToParcel(final Parcel dest, final int flags, final Error value) {
        dest.writeString(value.getCode());
        dest.writeString(value.getMessage());
        dest.writeString(value.getObject());
        dest.writeString(value.getProperty());
    }
}
