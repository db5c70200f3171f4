package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The user's payment token, shown as a QR code.
 */
@Value
public class PaymentToken implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<PaymentToken> CREATOR = new PaymentTokenCreator();

    /**
     * The token data encoded in the code.
     */
    @FieldMarker
    String data;

    /**
     * The web service ID.
     */
    long id;

    /**
     * @param data the token data encoded in the code.
     * @param id the web service ID.
     */
    public PaymentToken(
            final String data,
            final long id) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        this.data = data;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((PaymentTokenCreator) CREATOR).writeToParcel(
                Preconditions.checkNotNull(dest),
                flags,
                this);
    }
}
