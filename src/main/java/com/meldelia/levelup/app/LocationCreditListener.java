package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.LocationCredit;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.json.LocationCreditJsonFactory;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Response listener for location credit requests.
 */
public abstract class LocationCreditListener implements Response.Listener {

    /** The current proximate location. */
    public ProximateLocation location;

    /** A cache to store the credit of different locations, so we can reuse it. */
    private final HashMap<Long, MonetaryValue> creditCache;

    /**
     * Constructor.
     *
     * @param cache A cache that can reference credit amounts by location ID.
     * @param location the current proximate location.
     */
    public LocationCreditListener(@NonNull final HashMap<Long, MonetaryValue> cache,
            @NonNull final ProximateLocation location) {
        this.location = location;
        // The map is shared, not copied. Writes here are visible to the caller, and a later
        // response for the same location ID overwrites the earlier credit.
        this.creditCache = cache;
    }

    /**
     * Parses the response into a location credit, which is then stored in the location-indexed
     * cache and reported through a callback. Responses that can't be parsed are ignored.
     *
     * @param response response payload containing the user's credit.
     */
    @Override
    public final void onResponse(final Object response) {
        final LocationCredit locationCredit;
        try {
            // Only JSONException is handled. A response that is not a JSONObject fails the cast
            // with ClassCastException.
            locationCredit = new LocationCreditJsonFactory().from((JSONObject) response);
        } catch (final JSONException e) {
            // On a parse failure, neither the cache nor onCreditLoaded is touched.
            return;
        }

        // Update credit cache
        creditCache.put(location.location.getId(), locationCredit.getTotalAmountValue());

        // The cache is updated first, so code run from onCreditLoaded already sees the new amount.
        onCreditLoaded(locationCredit);
    }

    /**
     * Callback method to execute UI logic from the response of a location credit request. If successful, a
     * {@link LocationCredit} object is created and passed to this method.
     *
     * @param locationCredit location credit request result.
     */
    protected abstract void onCreditLoaded(LocationCredit locationCredit);
}
