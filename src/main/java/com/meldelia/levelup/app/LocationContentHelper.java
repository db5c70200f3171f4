package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The {@code locations} table: cached locations, keyed on {@link #COLUMN_ID}. The category ids
 * are kept in {@link #COLUMN_CATEGORIES} as {@code ",1,5,"} so that {@link CategoryFilter} can
 * match one id. Rows written by a list refresh carry the refresh time in
 * {@link #COLUMN_REFRESHED_AT}, so rows the refresh did not return can be removed with
 * {@link #deleteStale(Context, Uri, Date)}.
 */
public final class LocationContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "locations";

    /**
     * The location id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The location name column.
     */
    public static final String COLUMN_NAME = "name";

    /**
     * The merchant id column.
     */
    public static final String COLUMN_MERCHANT_ID = "merchant_id";

    /**
     * The merchant name column (searched with LIKE).
     */
    public static final String COLUMN_MERCHANT_NAME = "merchant_name";

    /**
     * The street address column.
     */
    public static final String COLUMN_STREET_ADDRESS = "street_address";

    /**
     * The extended address column.
     */
    public static final String COLUMN_EXTENDED_ADDRESS = "extended_address";

    /**
     * The locality (city) column.
     */
    public static final String COLUMN_LOCALITY = "locality";

    /**
     * The region (state) column.
     */
    public static final String COLUMN_REGION = "region";

    /**
     * The postal code column.
     */
    public static final String COLUMN_POSTAL_CODE = "postal_code";

    /**
     * The phone column.
     */
    public static final String COLUMN_PHONE = "phone";

    /**
     * The opening hours column.
     */
    public static final String COLUMN_HOURS = "hours";

    /**
     * The latitude column, in degrees.
     */
    public static final String COLUMN_LATITUDE = "latitude";

    /**
     * The longitude column, in degrees.
     */
    public static final String COLUMN_LONGITUDE = "longitude";

    /**
     * The category ids column, as {@code ",1,5,"}.
     */
    public static final String COLUMN_CATEGORIES = "categories";

    /**
     * The time of the list refresh that wrote the row, in milliseconds; null for rows written
     * one by one.
     */
    public static final String COLUMN_REFRESHED_AT = "refreshed_at";

    /**
     * Separates the category ids.
     */
    private static final String CATEGORY_SEPARATOR = ",";

    private LocationContentHelper() {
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
     * @param location the location.
     * @return the values of the location's row; an existing row keeps its refresh time.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final Location location) {
        final ContentValues values = new ContentValues(16);
        values.put(COLUMN_ID, Long.valueOf(location.getId()));
        values.put(COLUMN_NAME, location.getName());
        values.put(COLUMN_MERCHANT_ID, Long.valueOf(location.getMerchantId()));
        values.put(COLUMN_MERCHANT_NAME, location.getMerchantName());
        values.put(COLUMN_STREET_ADDRESS, location.getStreetAddress());
        values.put(COLUMN_EXTENDED_ADDRESS, location.getExtendedAddress());
        values.put(COLUMN_LOCALITY, location.getLocality());
        values.put(COLUMN_REGION, location.getRegion());
        values.put(COLUMN_POSTAL_CODE, location.getPostalCode());
        values.put(COLUMN_PHONE, location.getPhone());
        values.put(COLUMN_HOURS, location.getHours());
        values.put(COLUMN_LATITUDE, Double.valueOf(location.getLatitude()));
        values.put(COLUMN_LONGITUDE, Double.valueOf(location.getLongitude()));
        values.put(COLUMN_CATEGORIES, formatCategoryIds(location.getCategoryIds()));
        return values;
    }

    /**
     * @param location the location.
     * @param refreshedAt the time of the list refresh writing the row, may be null.
     * @return the values of the location's row, with the refresh time.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final Location location,
            @Nullable final Date refreshedAt) {
        final ContentValues values = toContentValues(location);
        if (null != refreshedAt) {
            values.put(COLUMN_REFRESHED_AT, Long.valueOf(refreshedAt.getTime()));
        }
        return values;
    }

    /**
     * Deletes the rows written by a list refresh older than {@code refreshedAt}: the locations
     * that the refresh at {@code refreshedAt} did not return. Rows written one by one (no refresh
     * time) are kept.
     *
     * @param context the context.
     * @param uri the table URI.
     * @param refreshedAt the time of the current refresh.
     * @return the number of rows deleted.
     */
    public static int deleteStale(@NonNull final Context context, @NonNull final Uri uri,
            @NonNull final Date refreshedAt) {
        return context.getContentResolver().delete(uri,
                Preconditions.format("%s < ?", COLUMN_REFRESHED_AT),
                new String[] {Long.toString(refreshedAt.getTime())});
    }

    /**
     * @param categoryIds the ids.
     * @return the ids as stored, e.g. {@code ",1,5,"}; {@code ","} for none.
     */
    @NonNull
    public static String formatCategoryIds(@Nullable final List<Long> categoryIds) {
        final StringBuilder builder = new StringBuilder(CATEGORY_SEPARATOR);
        if (null != categoryIds) {
            for (final Long id : categoryIds) {
                if (null != id) {
                    builder.append(id.longValue()).append(CATEGORY_SEPARATOR);
                }
            }
        }
        return builder.toString();
    }

    /**
     * @param stored the ids as stored by {@link #formatCategoryIds(List)}, may be null.
     * @return the ids.
     */
    @NonNull
    public static List<Long> parseCategoryIds(@Nullable final String stored) {
        if (null == stored) {
            return Collections.emptyList();
        }
        final List<Long> ids = new ArrayList<Long>();
        for (final String part : stored.split(CATEGORY_SEPARATOR)) {
            final String trimmed = part.trim();
            if (trimmed.length() > 0) {
                try {
                    ids.add(Long.valueOf(trimmed));
                } catch (final NumberFormatException e) {
                    // Not an id; skipped.
                }
            }
        }
        return ids;
    }
}
