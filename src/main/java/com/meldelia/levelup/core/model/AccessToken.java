package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

@Value
public class AccessToken implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<AccessToken> CREATOR = new AccessTokenCreator();

    @FieldMarker
    String accessToken;

    Long merchantId;

    Long userId;

    /**
     * @param accessToken the access token.
     */
    public AccessToken(final String accessToken) {
        this(accessToken, null, null);
    }

    /**
     * Creates a token without a merchant ID.
     *
     * @param accessToken the access token.
     * @param userId the user ID.
     */
    @Deprecated
    public AccessToken(final String accessToken, Long userId) {
        this(accessToken, null, userId);
    }

    public AccessToken(
            final String accessToken,
            Long merchantId,
            Long userId) {
        if (accessToken == null) {
            throw new NullPointerException("accessToken");
        }
        this.accessToken = accessToken;
        this.merchantId = merchantId;
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((AccessTokenCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
