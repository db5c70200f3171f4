/*
 * Marshals an AccessToken to and from a Parcel in a fixed order: the token string, then the
 * merchant ID, then the user ID. createFromParcel must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link AccessToken}.
 */
final class AccessTokenCreator implements Parcelable.Creator<AccessToken> {
    @Override
    public AccessToken[] newArray(final int i) {
        return new AccessToken[i];
    }

    @Override
    public AccessToken createFromParcel(final Parcel parcel) {
        // The token must not be null, matching the constructor's check.
        final String accessToken = Preconditions.checkNotNull(parcel.readString());
        // readValue returns a boxed Long or null, so a missing ID survives the round trip.
        Long merchantId = (Long) parcel.readValue(Long.class.getClassLoader());
        Long userId = (Long) parcel.readValue(Long.class.getClassLoader());
        return new AccessToken(accessToken, merchantId, userId);
    }

    void writeToParcel(final Parcel dest, final int flags, AccessToken value) {
        dest.writeString(value.getAccessToken());
        dest.writeValue(value.getMerchantId());
        dest.writeValue(value.getUserId());
    }
}
