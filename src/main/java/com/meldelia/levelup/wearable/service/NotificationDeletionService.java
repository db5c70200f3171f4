package com.meldelia.levelup.wearable.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.meldelia.levelup.shared.wear.WearDataLayerException;
import com.meldelia.levelup.shared.wear.WearDataLayerHelper;

/**
 * <p>
 * Notification displays on Android Wear are associated with a location. If a user dismisses pin
 * notifications for a given location too many times, we might need to back off notifying for that
 * location for a little while.
 * </p>
 *
 * @see NotificationDisplayService
 */
public final class NotificationDeletionService extends IntentService {

    /** Extra containing the notification LevelUp location ID this intent is about. */
    public static final String EXTRA_LONG_LOCATION_ID =
            NotificationDeletionService.class.getName() + ".extra.LONG_LOCATION_ID";

    /**
     * Constructor.
     */
    public NotificationDeletionService() {
        super(NotificationDeletionService.class.getSimpleName());
        setIntentRedelivery(false);
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        // -1 marks a missing extra, and such intents return without touching the data layer.
        final long locationId = intent.getLongExtra(EXTRA_LONG_LOCATION_ID, -1);
        if (locationId == -1) {
            return;
        }

        GoogleApiClient googleApiClient = null;

        try {
            googleApiClient =
                    WearDataLayerHelper.connect(this);
            final PutDataMapRequest dataMapRequest =
                    WearDataLayerHelper.getPutDataMapRequest(googleApiClient,
                    NotificationDisplayService.getNotificationDisplayPath(locationId));
            // IntentService handles intents one at a time, so two dismissals handled here never
            // interleave their read and write of the counter.
            final int dismissalCount = dataMapRequest.getDataMap().getInt(
                    NotificationDisplayService.DATA_ITEM_KEY_DISMISSALS_COUNT);
            // Example: a count of 2 becomes 3, which shouldShowNotification turns into a backoff
            // of 12 h × 4 = 48 h.
            dataMapRequest.getDataMap().putInt(NotificationDisplayService.DATA_ITEM_KEY_DISMISSALS_COUNT,
                      dismissalCount + 1);
            WearDataLayerHelper.putDataMapRequest(googleApiClient, dataMapRequest);
        } catch (final WearDataLayerException cancelled) {
            // no-op
        } finally {
            // The client stays null if connect throws, and on every other exit, including a failed
            // put, it is released here.
            if (googleApiClient != null) {
                googleApiClient.disconnect();
            }
        }
    }
}
