package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.Value;

/**
 * A page of the user's orders,
 * in the order the web service gave them. Iterating gives the items in that order.
 */
@Value
public class OrdersList implements Parcelable, Iterable<Order> {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<OrdersList> CREATOR = new OrdersListCreator();

    /**
     * The items (unmodifiable).
     */
    @FieldMarker
    List<Order> orders;

    /**
     * Creates an empty list.
     */
    public OrdersList() {
        this(Collections.<Order>emptyList());
    }

    /**
     * @param orders the items; the list is copied.
     */
    public OrdersList(final List<Order> orders) {
        if (orders == null) {
            throw new NullPointerException("orders");
        }
        this.orders = Collections.unmodifiableList(new ArrayList<Order>(orders));
    }

    @NonNull
    @Override
    public Iterator<Order> iterator() {
        return orders.iterator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((OrdersListCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags,
                this);
    }
}
