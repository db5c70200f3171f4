package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A payment card the user added.
 */
@Value
public class CreditCard implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<CreditCard> CREATOR = new CreditCardCreator();

    /**
     * The display text, e.g. "Visa ending in 1234".
     */
    @FieldMarker
    String description;

    /**
     * The expiration month, "1" to "12".
     */
    @FieldMarker
    String expirationMonth;

    /**
     * The expiration year, e.g. "2027".
     */
    @FieldMarker
    String expirationYear;

    /**
     * The web service ID.
     */
    long id;

    /**
     * Whether this card is the one charged.
     */
    boolean promoted;

    /**
     * The "American Express", "Discover", "MasterCard" or "Visa".
     */
    @FieldMarker
    String type;

    /**
     * @param description the display text, e.g. "Visa ending in 1234".
     * @param expirationMonth the expiration month, "1" to "12".
     * @param expirationYear the expiration year, e.g. "2027".
     * @param id the web service ID.
     * @param promoted whether this card is the one charged.
     * @param type the "American Express", "Discover", "MasterCard" or "Visa".
     */
    public CreditCard(
            final String description,
            final String expirationMonth,
            final String expirationYear,
            final long id,
            final boolean promoted,
            final String type) {
        if (description == null) {
            throw new NullPointerException("description");
        }
        if (expirationMonth == null) {
            throw new NullPointerException("expirationMonth");
        }
        if (expirationYear == null) {
            throw new NullPointerException("expirationYear");
        }
        if (type == null) {
            throw new NullPointerException("type");
        }
        this.description = description;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.id = id;
        this.promoted = promoted;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CreditCardCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
