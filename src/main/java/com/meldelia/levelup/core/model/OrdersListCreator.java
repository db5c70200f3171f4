/*
 * Parcels an OrdersList as a typed list whose elements go through Order.CREATOR. An empty list
 * comes back as an empty ArrayList, which the OrdersList constructor copies into an unmodifiable
 * list.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

/**
 * Parcelable creator for {@link OrdersList}.
 */
final class OrdersListCreator implements Parcelable.Creator<OrdersList> {
    @Override
    public OrdersList[] newArray(final int size) {
        return new OrdersList[size];
    }

    @Override
    public OrdersList createFromParcel(final Parcel parcel) {
        return new OrdersList(
                Preconditions.checkNotNull(parcel.createTypedArrayList(Order.CREATOR)));
    }

    void writeToParcel(final Parcel dest, final int flags, final OrdersList value) {
        dest.writeTypedList(value.getOrders());
    }
}
