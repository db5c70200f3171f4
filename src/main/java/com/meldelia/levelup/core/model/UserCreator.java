/*
 * Converts a User to and from a Parcel. writeToParcel writes thirteen fields in
 * constructor-argument order, and createFromParcel reads them back in exactly that order, so
 * reordering either side shifts every later read. Booleans travel as 0/1 ints, and the two money
 * values travel as raw long amounts.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link User}.
 */
final class UserCreator implements Parcelable.Creator<User> {
    @Override
    public User[] newArray(final int size) {
        return new User[size];
    }

    @Override
    public User createFromParcel(final Parcel parcel) {
        final String bornAt = parcel.readString();
        final boolean connectedToFacebook = parcel.readInt() != 0;
        final boolean debitCardOnly = parcel.readInt() != 0;
        // The email is the one string checked for null, matching the User constructor, which
        // rejects a null email; bornAt, the names and the gender may come back null.
        final String email = Preconditions.checkNotNull(parcel.readString());
        // favoriteLocationId may be null, so it is written with writeValue, which records a type
        // marker; readValue therefore returns either null or a boxed Long.
        final Long favoriteLocationId = (Long) parcel.readValue(Long.class.getClassLoader());
        final String firstName = parcel.readString();
        final String gender = parcel.readString();
        // Only getAmount() is written for globalCredit, so its MonetaryValue is rebuilt here from
        // that long alone; totalSavings below is handled the same way.
        final MonetaryValue globalCredit = new MonetaryValue(parcel.readLong());
        final long id = parcel.readLong();
        final String lastName = parcel.readString();
        final int merchantsVisitedCount = parcel.readInt();
        final int ordersCount = parcel.readInt();
        final MonetaryValue totalSavings = new MonetaryValue(parcel.readLong());
        return new User(
                bornAt,
                connectedToFacebook,
                debitCardOnly,
                email,
                favoriteLocationId,
                firstName,
                gender,
                globalCredit,
                id,
                lastName,
                merchantsVisitedCount,
                ordersCount,
                totalSavings);
    }

    void writeToParcel(final Parcel dest, final int flags, final User value) {
        dest.writeString(value.getBornAt());
        dest.writeInt(value.isConnectedToFacebook() ? 1 : 0);
        dest.writeInt(value.isDebitCardOnly() ? 1 : 0);
        dest.writeString(value.getEmail());
        dest.writeValue(value.getFavoriteLocationId());
        dest.writeString(value.getFirstName());
        dest.writeString(value.getGender());
        dest.writeLong(value.getGlobalCredit().getAmount());
        dest.writeLong(value.getId());
        dest.writeString(value.getLastName());
        dest.writeInt(value.getMerchantsVisitedCount());
        dest.writeInt(value.getOrdersCount());
        dest.writeLong(value.getTotalSavings().getAmount());
    }
}
