/*
 * Converts a Registration to and from a Parcel: writeToParcel emits the email and then the
 * registered flag, and createFromParcel must read them back in that same order.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Registration}.
 */
final class RegistrationCreator implements Parcelable.Creator<Registration> {
    @Override
    public Registration[] newArray(final int size) {
        return new Registration[size];
    }

    @Override
    public Registration createFromParcel(final Parcel parcel) {
        final String email = Preconditions.checkNotNull(parcel.readString());
        // Any non-zero int reads as registered, and writeToParcel stores true as 1 and false as 0.
        final boolean registered = parcel.readInt() != 0;
        return new Registration(email, registered);
    }

    void writeToParcel(final Parcel dest, final int flags, final Registration value) {
        dest.writeString(value.getEmail());
        dest.writeInt(value.isRegistered() ? 1 : 0);
    }
}
