package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads {@link Order}s from rows of the {@code orders} table.
 */
public final class OrderCursorFactory {

    /**
     * @param context the context.
     */
    public OrderCursorFactory(@NonNull final Context context) {
        Preconditions.checkNotNull(context, "context");
    }

    /**
     * @param cursor a cursor on the table; a cursor not yet on a row is moved to its first row.
     * @return the order of the current row.
     */
    @NonNull
    public Order from(@NonNull final Cursor cursor) {
        if (!CursorUtils.ensurePosition(cursor)) {
            throw new IllegalArgumentException("The cursor has no row");
        }
        return new Order(
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, OrdersContentHelper.COLUMN_CREATED_AT),
                        OrdersContentHelper.COLUMN_CREATED_AT),
                CursorUtils.getLong(cursor, OrdersContentHelper.COLUMN_LOCATION_WEB_SERVICE_ID),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, OrdersContentHelper.COLUMN_MERCHANT_NAME),
                        OrdersContentHelper.COLUMN_MERCHANT_NAME),
                CursorUtils.getString(cursor, OrdersContentHelper.COLUMN_REFUNDED_AT),
                new MonetaryValue(
                        CursorUtils.getLong(cursor, OrdersContentHelper.COLUMN_TOTAL_AMOUNT, 0L)),
                Preconditions.checkNotNull(
                        CursorUtils.getString(cursor, OrdersContentHelper.COLUMN_UUID),
                        OrdersContentHelper.COLUMN_UUID));
    }

    /**
     * @param cursor a cursor on the table; read from its first row to its last.
     * @return the orders of all rows, in the cursor's order.
     */
    @NonNull
    public List<Order> fromList(@NonNull final Cursor cursor) {
        final List<Order> orders = new ArrayList<Order>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                orders.add(from(cursor));
            } while (cursor.moveToNext());
        }
        return orders;
    }
}
