package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Supplies the query of a location list request (GET v14 {@code locations}): the device position
 * ({@code lat}, {@code lng}; the server then sorts by distance), the page size and, when the app is
 * built for one merchant (integer resource {@code levelup_locations_list_merchant_id} not 0), that
 * merchant's id.
 */
public class RequestParameterProvider {

    /**
     * Page size of a list sorted by distance.
     */
    public static final int NEARBY_PAGE_SIZE = 20;

    /**
     * Page size of a list without position (the favourite place pickers show all places).
     */
    public static final int ALL_PAGE_SIZE = 100;

    /**
     * The merchant filter, 0 for none.
     */
    private final long mMerchantId;

    /**
     * @param context the context to read the merchant id resource with.
     */
    public RequestParameterProvider(@NonNull final Context context) {
        mMerchantId = Preconditions.checkNotNull(context, "context").getResources()
                .getInteger(LocationListResourceIds.levelup_locations_list_merchant_id);
    }

    /**
     * @param location the device position, or null for a list in name order.
     * @return the query parameters.
     */
    @NonNull
    public Map<String, String> getQueryParameters(@Nullable final Location location) {
        final Map<String, String> query = new HashMap<String, String>();
        if (null != location) {
            query.put("lat", String.format(Locale.US, "%.6f", Double.valueOf(location.getLatitude())));
            query.put("lng", String.format(Locale.US, "%.6f", Double.valueOf(location.getLongitude())));
            query.put("per_page", Integer.toString(NEARBY_PAGE_SIZE));
        } else {
            query.put("per_page", Integer.toString(ALL_PAGE_SIZE));
        }
        if (0L != mMerchantId) {
            query.put("merchant_id", Long.toString(mMerchantId));
        }
        return query;
    }
}
