/*
 * Parcels an Order as six values in constructor-parameter order and reads them back in the same
 * order. On read, createdAt, merchantName and uuid go through Preconditions.checkNotNull, matching
 * the fields the constructor rejects when null, while refundedAt may come back null.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link Order}.
 */
final class OrderCreator implements Parcelable.Creator<Order> {
    @Override
    public Order[] newArray(final int size) {
        return new Order[size];
    }

    @Override
    public Order createFromParcel(final Parcel parcel) {
        final String createdAt = Preconditions.checkNotNull(parcel.readString());
        // writeValue and readValue store a type tag before the value, so a null
        // locationWebServiceId survives the round trip, which writeLong could not do.
        final Long locationWebServiceId = (Long) parcel.readValue(Long.class.getClassLoader());
        final String merchantName = Preconditions.checkNotNull(parcel.readString());
        final String refundedAt = parcel.readString();
        final MonetaryValue totalAmount = new MonetaryValue(parcel.readLong());
        final String uuid = Preconditions.checkNotNull(parcel.readString());
        return new Order(
                createdAt,
                locationWebServiceId,
                merchantName,
                refundedAt,
                totalAmount,
                uuid);
    }

    void writeToParcel(final Parcel dest, final int flags, final Order value) {
        dest.writeString(value.getCreatedAt());
        dest.writeValue(value.getLocationWebServiceId());
        dest.writeString(value.getMerchantName());
        dest.writeString(value.getRefundedAt());
        dest.writeLong(value.getTotalAmount().getAmount());
        dest.writeString(value.getUuid());
    }
}
