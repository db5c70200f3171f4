package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * An order (a payment) the user made.
 */
@Value
public class Order implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Order> CREATOR = new OrderCreator();

    /**
     * The ISO 8601 time the order was made.
     */
    @FieldMarker
    String createdAt;

    /**
     * The web service ID of the location, if known.
     */
    Long locationWebServiceId;

    /**
     * The merchant name.
     */
    @FieldMarker
    String merchantName;

    /**
     * The ISO 8601 time of a refund, null if not refunded.
     */
    String refundedAt;

    /**
     * The total charged.
     */
    @FieldMarker
    MonetaryValue totalAmount;

    /**
     * The UUID of the order.
     */
    @FieldMarker
    String uuid;

    /**
     * @param createdAt the ISO 8601 time the order was made.
     * @param locationWebServiceId the web service ID of the location, if known, or null.
     * @param merchantName the merchant name.
     * @param refundedAt the ISO 8601 time of a refund, null if not refunded, or null.
     * @param totalAmount the total charged.
     * @param uuid the UUID of the order.
     */
    public Order(
            final String createdAt,
            final Long locationWebServiceId,
            final String merchantName,
            final String refundedAt,
            final MonetaryValue totalAmount,
            final String uuid) {
        if (createdAt == null) {
            throw new NullPointerException("createdAt");
        }
        if (merchantName == null) {
            throw new NullPointerException("merchantName");
        }
        if (totalAmount == null) {
            throw new NullPointerException("totalAmount");
        }
        if (uuid == null) {
            throw new NullPointerException("uuid");
        }
        this.createdAt = createdAt;
        this.locationWebServiceId = locationWebServiceId;
        this.merchantName = merchantName;
        this.refundedAt = refundedAt;
        this.totalAmount = totalAmount;
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((OrderCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
