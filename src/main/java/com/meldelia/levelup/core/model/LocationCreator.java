/*
 * Converts a Location to a flat sequence of parcel values and back, for Android's Parcelable
 * mechanism. writeToParcel writes fourteen values in the same order as the Location constructor's
 * parameters, starting with the category IDs as one long array. createFromParcel reads them back
 * in exactly that order, because the parcel stores no field names. Adding, removing or reordering
 * a field means changing both methods the same way.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable creator for {@link Location}.
 */
final class LocationCreator implements Parcelable.Creator<Location> {
    @Override
    public Location[] newArray(final int size) {
        return new Location[size];
    }

    @Override
    public Location createFromParcel(final Parcel parcel) {
        // createLongArray gives null when a null array was written; writeToParcel always writes a
        // real array, so null here means the parcel does not match.
        final long[] categoryIdsArray = Preconditions.checkNotNull(parcel.createLongArray());
        // Boxes each long into the List<Long> passed to the constructor; the capacity is set to
        // the array length so the list never grows.
        final List<Long> categoryIds = new ArrayList<Long>(categoryIdsArray.length);
        for (final long item : categoryIdsArray) {
            categoryIds.add(Long.valueOf(item));
        }
        final String extendedAddress = parcel.readString();
        final String hours = parcel.readString();
        final long id = parcel.readLong();
        final double latitude = parcel.readDouble();
        final String locality = parcel.readString();
        final double longitude = parcel.readDouble();
        final long merchantId = parcel.readLong();
        // merchantName is the only string here that goes through checkNotNull; each of the other
        // strings comes back null if null was written.
        final String merchantName = Preconditions.checkNotNull(parcel.readString());
        final String name = parcel.readString();
        final String phone = parcel.readString();
        final String postalCode = parcel.readString();
        final String region = parcel.readString();
        final String streetAddress = parcel.readString();
        return new Location(
                categoryIds,
                extendedAddress,
                hours,
                id,
                latitude,
                locality,
                longitude,
                merchantId,
                merchantName,
                name,
                phone,
                postalCode,
                region,
                streetAddress);
    }

    void writeToParcel(final Parcel dest, final int flags, final Location value) {
        final List<Long> categoryIds = value.getCategoryIds();
        // Unboxes to a primitive array, so a null element in categoryIds would throw
        // NullPointerException at longValue().
        final long[] categoryIdsArray = new long[categoryIds.size()];
        for (int i = 0; i < categoryIdsArray.length; i++) {
            categoryIdsArray[i] = categoryIds.get(i).longValue();
        }
        dest.writeLongArray(categoryIdsArray);
        dest.writeString(value.getExtendedAddress());
        dest.writeString(value.getHours());
        dest.writeLong(value.getId());
        dest.writeDouble(value.getLatitude());
        dest.writeString(value.getLocality());
        dest.writeDouble(value.getLongitude());
        dest.writeLong(value.getMerchantId());
        dest.writeString(value.getMerchantName());
        dest.writeString(value.getName());
        dest.writeString(value.getPhone());
        dest.writeString(value.getPostalCode());
        dest.writeString(value.getRegion());
        dest.writeString(value.getStreetAddress());
    }
}
