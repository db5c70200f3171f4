package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Value;

/**
 * A place (a merchant location) where the user can pay.
 */
@Value
public class Location implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Location> CREATOR = new LocationCreator();

    /**
     * The IDs of the categories the location is in.
     */
    @FieldMarker
    List<Long> categoryIds;

    /**
     * The second address line.
     */
    String extendedAddress;

    /**
     * The opening hours text.
     */
    String hours;

    /**
     * The web service ID.
     */
    long id;

    /**
     * The latitude in degrees.
     */
    double latitude;

    /**
     * The city.
     */
    String locality;

    /**
     * The longitude in degrees.
     */
    double longitude;

    /**
     * The web service ID of the merchant.
     */
    long merchantId;

    /**
     * The merchant name.
     */
    @FieldMarker
    String merchantName;

    /**
     * The name of this location, e.g. "Downtown".
     */
    String name;

    /**
     * The phone number.
     */
    String phone;

    /**
     * The postal code.
     */
    String postalCode;

    /**
     * The state or region.
     */
    String region;

    /**
     * The first address line.
     */
    String streetAddress;

    /**
     * @param categoryIds the IDs of the categories the location is in.
     * @param extendedAddress the second address line, or null.
     * @param hours the opening hours text, or null.
     * @param id the web service ID.
     * @param latitude the latitude in degrees.
     * @param locality the city, or null.
     * @param longitude the longitude in degrees.
     * @param merchantId the web service ID of the merchant.
     * @param merchantName the merchant name.
     * @param name the name of this location, e.g. "Downtown", or null.
     * @param phone the phone number, or null.
     * @param postalCode the postal code, or null.
     * @param region the state or region, or null.
     * @param streetAddress the first address line, or null.
     */
    public Location(
            final List<Long> categoryIds,
            final String extendedAddress,
            final String hours,
            final long id,
            final double latitude,
            final String locality,
            final double longitude,
            final long merchantId,
            final String merchantName,
            final String name,
            final String phone,
            final String postalCode,
            final String region,
            final String streetAddress) {
        if (categoryIds == null) {
            throw new NullPointerException("categoryIds");
        }
        if (merchantName == null) {
            throw new NullPointerException("merchantName");
        }
        this.categoryIds = Collections.unmodifiableList(new ArrayList<Long>(categoryIds));
        this.extendedAddress = extendedAddress;
        this.hours = hours;
        this.id = id;
        this.latitude = latitude;
        this.locality = locality;
        this.longitude = longitude;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.name = name;
        this.phone = phone;
        this.postalCode = postalCode;
        this.region = region;
        this.streetAddress = streetAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((LocationCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
