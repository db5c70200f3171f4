package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The answer to a registration check for an email address.
 */
@Value
public class Registration implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Registration> CREATOR = new RegistrationCreator();

    /**
     * The email address checked.
     */
    @FieldMarker
    String email;

    /**
     * Whether an account exists for the email.
     */
    boolean registered;

    /**
     * @param email the email address checked.
     * @param registered whether an account exists for the email.
     */
    public Registration(
            final String email,
            final boolean registered) {
        if (email == null) {
            throw new NullPointerException("email");
        }
        this.email = email;
        this.registered = registered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((RegistrationCreator) CREATOR).writeToParcel(
                Preconditions.checkNotNull(dest),
                flags,
                this);
    }
}
