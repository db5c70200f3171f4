package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Order;

/**
 * The {@code orders} table: the user's orders (transaction history, receipts, recent orders),
 * keyed on {@link #COLUMN_UUID}. {@link #COLUMN_CREATED_AT} holds the ISO 8601 time from the web
 * service, so sorting it sorts by time; amounts are stored in cents.
 */
public final class OrdersContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "orders";

    /**
     * The order UUID column.
     */
    public static final String COLUMN_UUID = "uuid";

    /**
     * The creation time column (ISO 8601 text).
     */
    public static final String COLUMN_CREATED_AT = "created_at";

    /**
     * The merchant name column.
     */
    public static final String COLUMN_MERCHANT_NAME = "merchant_name";

    /**
     * The total column, in cents.
     */
    public static final String COLUMN_TOTAL_AMOUNT = "total_amount";

    /**
     * The refund time column (ISO 8601 text); null if the order was not refunded.
     */
    public static final String COLUMN_REFUNDED_AT = "refunded_at";

    /**
     * The web service id of the order's location; may be null.
     */
    public static final String COLUMN_LOCATION_WEB_SERVICE_ID = "location_web_service_id";

    private OrdersContentHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the URI of the table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentQueryHelper.getContentUri(context, TABLE);
    }

    /**
     * @param order the order.
     * @return the values of the order's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final Order order) {
        final ContentValues values = new ContentValues(6);
        values.put(COLUMN_UUID, order.getUuid());
        values.put(COLUMN_CREATED_AT, order.getCreatedAt());
        values.put(COLUMN_MERCHANT_NAME, order.getMerchantName());
        values.put(COLUMN_TOTAL_AMOUNT, Long.valueOf(order.getTotalAmount().getAmount()));
        values.put(COLUMN_REFUNDED_AT, order.getRefundedAt());
        values.put(COLUMN_LOCATION_WEB_SERVICE_ID, order.getLocationWebServiceId());
        return values;
    }
}
