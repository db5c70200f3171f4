/*
 * Handles a geofence transition intent on the IntentService worker thread. Error intents and any
 * transition other than enter or exit are dropped, then the serialized geofence list is parsed and
 * only the first geofence's request id is used, as a location id. On enter, the matching location
 * and its merchant's loyalty record are read from their content providers and a nearby
 * notification is shown. On exit, the nearby notification is hidden. findLocation and findLoyalty
 * each run one equality query and close their cursor on every path.
 */
package com.meldelia.levelup.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.internal.ParcelableGeofence;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.LoyaltyContentHelper;
import com.meldelia.levelup.app.NearbyNotifications;
import com.meldelia.levelup.app.NearbyNotificationSyncTask;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.SessionProvider;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.core.model.factory.cursor.LoyaltyCursorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A service that is called when a Geofence transition is detected.
 */
public final class LocationGeofenceTransitionService extends IntentService {

    /**
     * Default constructor.
     */
    public LocationGeofenceTransitionService() {
        // The simple class name is passed to IntentService as the name of its worker thread.
        super(LocationGeofenceTransitionService.class.getSimpleName());
    }

    @Override
    protected final void onHandleIntent(final Intent intent) {
        /*
         * If we have an error, discard.
         */
        if (intent.hasExtra("gms_error_code")) {
            return;
        }

        /*
         * Validate the transition type (1 = enter, 2 = exit, 4 = dwell).
         */
        int transitionType =
                intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
        // Enter, dwell and exit keep their value and anything else becomes -1; for example, an
        // intent without the extra reads -1 and stays -1.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
            case 4:
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                break;
            default:
                transitionType = -1;
                break;
        }

        /*
         * Only ENTER and EXIT are handled; anything else is discarded.
         */
        if ((transitionType != Geofence.GEOFENCE_TRANSITION_ENTER) &&
            (transitionType != Geofence.GEOFENCE_TRANSITION_EXIT)) {
            return;
        }

        // Each geofence arrives as its own byte array, which ParcelableGeofence.fromByteArray
        // turns back into a Geofence.
        @SuppressWarnings("unchecked")
        final ArrayList<byte[]> geofencesBytes =
                (ArrayList<byte[]>) intent
                        .getSerializableExtra("com.google.android.location.intent.extra.geofence_list");

        final List<Geofence> geofenceRecords;
        if (geofencesBytes == null) {
            geofenceRecords = null;
        } else {
            /*
             * Transform our byte[] geofences into Geofences.
             */
            final List<Geofence> list = new ArrayList<Geofence>(geofencesBytes.size());
            for (final byte[] geofenceBytes : geofencesBytes) {
                final Geofence geofenceRecord = ParcelableGeofence.fromByteArray(geofenceBytes);
                list.add(geofenceRecord);
            }
            geofenceRecords = list;
        }

        // A missing list and an empty list both end handling here.
        if (geofenceRecords == null || geofenceRecords.size() <= 0) {
            return;
        }

        /*
         * Only the first geofence is checked.
         */
        final Geofence geofenceRecord = geofenceRecords.get(0);
        final String requestId = geofenceRecord.getRequestId();

        /*
         * Discard records without a request id.
         */
        if (TextUtils.isEmpty(requestId)) {
            return;
        }

        // The request id must be a decimal location id, so "42" looks up location 42, while a
        // non-numeric id throws NumberFormatException; the lookup runs before the switch, so it
        // happens for both enter and exit.
        final Location location =
                findLocation(Long.valueOf(requestId));
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                // An entered geofence with no stored location shows nothing.
                if (location != null) {
                    // The loyalty lookup returns null when the merchant has no row, and that null
                    // is passed to getNotificationText as is.
                    final Loyalty loyalty = findLoyalty(location.getMerchantId());

                    final Context context = getApplicationContext();

                    NearbyNotifications.showNearbyNotification(context,
                            ((SessionProvider) getApplication()).getSession(), location,
                            NearbyNotifications.getNotificationText(context, loyalty),
                            location.getMerchantName());
                }
                break;
            default:
                // Exit hides the notification whether or not a location was found.
                NearbyNotificationSyncTask.hide(getApplicationContext().getApplicationContext());
                break;
        }
    }

    /**
     * Queries the location provider with the selection "id=?" and the id as its only argument, so
     * locationId 42 becomes "id=?" with ["42"]; returns null when no row matches.
     */
    private Location findLocation(final long locationId) {
        Cursor cursor = null;
        try {
            final Context appContext = Preconditions.checkNotNull(getApplicationContext());
            // Find the location we've just entered.
            final String where = String.format(Locale.US, "%s=?", "id");
            final String id = String.valueOf(locationId);

            final String[] selectionArgs = new String[] {
                    id
            };
            cursor = appContext.getContentResolver().query(
                    LocationContentHelper.getContentUri(appContext), null, where, selectionArgs,
                    null);

            if (cursor.getCount() > 0) {
                return new LocationCursorFactory(getApplicationContext()).from(cursor);
            } else {
                return null;
            }
        } finally {
            // Closing in finally releases the cursor on both return paths and also when the
            // factory throws.
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Same pattern as findLocation but keyed on the "merchant_id" column; returns null when the
     * merchant has no loyalty row.
     */
    private Loyalty findLoyalty(final long merchantId) {
        Cursor cursor = null;
        try {
            final Context appContext = Preconditions.checkNotNull(getApplicationContext());

            final String where =
                    String.format(Locale.US, "%s=?", "merchant_id");
            final String mId = Long.toString(merchantId);
            final String[] selectionArgs = new String[] {
                    mId
            };
            cursor = appContext.getContentResolver().query(
                    LoyaltyContentHelper.getContentUri(appContext), null, where, selectionArgs,
                    null);

            if (cursor.getCount() > 0) {
                return new LoyaltyCursorFactory(getApplicationContext()).from(cursor);
            } else {
                return null;
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

}
