package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelia.levelup.core.model.Location;

/**
 * {@link Location} formatter.
 */
public final class LocationFormatter {

    /**
     * Describes the given location including the location name and merchant where it is applicable.
     * The merchant name is prefixed only in multi-merchant builds; the location name is preferred
     * over the street address.
     *
     * @param context current {@link Context}
     * @param location the {@link Location} to describe
     * @return the description of the location.
     */
    @NonNull
    public static String describeLocation(@NonNull final Location location, @NonNull final Context context) {

        final Resources resources = context.getResources();
        final boolean multimerchant = resources.getBoolean(R.bool.levelup_is_multi_merchant_whitelabel);

        // Starting empty means a location with no merchant, name or address yields "" and never
        // null.
        String description = "";

        // Example: in a multi-merchant build with merchant "Cafe" and name "Downtown", the result
        // is "Cafe - Downtown". If name and address are both empty, it is "Cafe - ".
        if (multimerchant && !TextUtils.isEmpty(location.getMerchantName())) {
            description += location.getMerchantName() + " - ";
        }

        if (!TextUtils.isEmpty(location.getName())) {
            description += location.getName();
        } else if (!TextUtils.isEmpty(location.getStreetAddress())) {
            description += location.getStreetAddress();
        }

        return description;
    }
}
