package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * The logged-in user.
 */
@Value
public class User implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<User> CREATOR = new UserCreator();

    /**
     * The date of birth, {@code yyyy-MM-dd}, or null.
     */
    String bornAt;

    /**
     * Whether the account is connected to Facebook.
     */
    boolean connectedToFacebook;

    /**
     * Whether only debit cards may be added.
     */
    boolean debitCardOnly;

    /**
     * The email address.
     */
    @FieldMarker
    String email;

    /**
     * The web service ID of the favourite location, or null.
     */
    Long favoriteLocationId;

    /**
     * The first name.
     */
    String firstName;

    /**
     * The gender ({@code male} or {@code female}), or null.
     */
    String gender;

    /**
     * The credit usable at any place.
     */
    @FieldMarker
    MonetaryValue globalCredit;

    /**
     * The web service ID.
     */
    long id;

    /**
     * The last name.
     */
    String lastName;

    /**
     * The number of merchants the user has paid at.
     */
    int merchantsVisitedCount;

    /**
     * The number of orders the user has made.
     */
    int ordersCount;

    /**
     * The total saved with the service.
     */
    @FieldMarker
    MonetaryValue totalSavings;

    /**
     * @param bornAt the date of birth, {@code yyyy-MM-dd}, or null.
     * @param connectedToFacebook whether the account is connected to Facebook.
     * @param debitCardOnly whether only debit cards may be added.
     * @param email the email address.
     * @param favoriteLocationId the web service ID of the favourite location, or null.
     * @param firstName the first name, or null.
     * @param gender the gender, or null.
     * @param globalCredit the credit usable at any place.
     * @param id the web service ID.
     * @param lastName the last name, or null.
     * @param merchantsVisitedCount the number of merchants the user has paid at.
     * @param ordersCount the number of orders the user has made.
     * @param totalSavings the total saved with the service.
     */
    public User(
            final String bornAt,
            final boolean connectedToFacebook,
            final boolean debitCardOnly,
            final String email,
            final Long favoriteLocationId,
            final String firstName,
            final String gender,
            final MonetaryValue globalCredit,
            final long id,
            final String lastName,
            final int merchantsVisitedCount,
            final int ordersCount,
            final MonetaryValue totalSavings) {
        if (email == null) {
            throw new NullPointerException("email");
        }
        if (globalCredit == null) {
            throw new NullPointerException("globalCredit");
        }
        if (totalSavings == null) {
            throw new NullPointerException("totalSavings");
        }
        this.bornAt = bornAt;
        this.connectedToFacebook = connectedToFacebook;
        this.debitCardOnly = debitCardOnly;
        this.email = email;
        this.favoriteLocationId = favoriteLocationId;
        this.firstName = firstName;
        this.gender = gender;
        this.globalCredit = globalCredit;
        this.id = id;
        this.lastName = lastName;
        this.merchantsVisitedCount = merchantsVisitedCount;
        this.ordersCount = ordersCount;
        this.totalSavings = totalSavings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((UserCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
