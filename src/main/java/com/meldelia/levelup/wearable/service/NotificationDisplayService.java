package com.meldelia.levelup.wearable.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.shared.wear.WearDataLayerException;
import com.meldelia.levelup.shared.wear.WearDataLayerHelper;
import com.meldelia.levelup.wearable.ui.NearbyNotificationBuilder;

import java.util.concurrent.TimeUnit;
import com.meldelia.levelup.app.Preconditions;

/**
 * Shows the nearby notification on the watch and caches the last payload under
 * "/last_notification", so it can be shown again once the location image arrives.
 */
public final class NotificationDisplayService extends IntentService {

    /**
     * Action used for receipt of notifications the notifications to display.
     */
    public static final String ACTION_SHOW_NOTIFICATION_RECEIVED =
                    NotificationDisplayService.class.getName() +
                    ".action.SHOW_NOTIFICATION_RECEIVED";
    /**
     * Action used for receipt of foreground nearby notification image.
     */
    public static final String ACTION_LOCATION_IMAGE_RECEIVED =
                    NotificationDisplayService.class.getName() +
                    ".action.LOCATION_IMAGE_RECEIVED";

    /**
     * The bytes of the parcel containing the preview to render.
     */
    public static final String EXTRA_PARCELED_NOTIFICATION =
        NotificationDisplayService.class.getName() + ".extra.PARCELED_NOTIFICATION";

    /**
     * Base backoff period, scaled by the number of dismissals for a location.
     */
    private static final long BACKOFF_BASE_MILLIS = TimeUnit.HOURS.toMillis(12);

    /**
     * Minimum interval between two notifications for the same location.
     */
    private static final long MIN_DISPLAY_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(6);

    /**
     * Set at the start of each onHandleIntent and released in its finally, and the private helpers
     * use it in between.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Constructor.
     */
    public NotificationDisplayService() {
        super(NotificationDisplayService.class.getSimpleName());
        setIntentRedelivery(false);
    }

    /**
     * <p>
     * Notification displays on Android Wear are associated with a location. This returns the
     * absolute path to the metadata to the notification associated with that display.
     * </p>
     * <p>
     * {@link #shouldShowNotification(long)} looks up this path to see if a particular location has
     * been dismissed too many times recently to re-show.
     * </p>
     */
    public static String getNotificationDisplayPath(final long locationId) {
        // Example: location 42 gives "/locations/42/notification_display".
        // NotificationDeletionService writes the dismissal count to this same path, so both sides
        // must build it the same way.
        return Preconditions.format("/locations/%d/notification_display", locationId); //$NON-NLS-1$
    }

    /**
     * Create a notification or show a screen with the {@link Location} and its associated data
     * inside.
     *
     * @param parcelBytes A parceled Parcel with a {@link Location} parcelable, and optionally,
     *        text to display to the user above the location's business name, and text below.
     */
    private void showNotification(final byte[] parcelBytes) {
        // The payload can be missing from the intent or from the cached item.
        if (parcelBytes == null || parcelBytes.length <= 0) {
            return;
        }
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.unmarshall(parcelBytes, 0, parcelBytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound to 0 before
            // reading.
            parcel.setDataPosition(0);

            // Fields must be read in the order the sender wrote them: the Location, then the top
            // text, then the bottom text.
            final Location location = parcel.readParcelable(
                Location.class.getClassLoader());
            final String topText = parcel.readString();
            final String bottomText = parcel.readString();

            if (location == null) {
                return;
            }
            if (!shouldShowNotification(location.getId())) {
                return;
            }
            Bitmap background = null;
            final long locationId = location.getId();
            // This is the path DataLayerListenerService matches for images. If the image has not
            // arrived yet, no item is found and background stays null.
            final Uri imageUri = new Uri.Builder()
                    .scheme("wear")
                    .path("/locations/" + locationId + "/image") //$NON-NLS-1$
                    .build();
            final DataItemBuffer dataItems =
                  Wearable.DataApi.getDataItems(googleApiClient, imageUri).await();
            // Only the first item is used.
            for (final DataItem item : dataItems) {
                final DataMapItem dataMapItem = DataMapItem.fromDataItem(item);
                final DataApi.GetFdForAssetResult imageAsset =
                    Wearable.DataApi.getFdForAsset(googleApiClient,
                              dataMapItem.getDataMap().getAsset("background")).await();
                // We're not on the UI thread, so we can decode the bitmap here.
                try {
                    background = BitmapFactory.decodeStream(imageAsset.getInputStream());
                } finally {
                    imageAsset.release();
                }
                break;
            }
            dataItems.release();

            // Without an image nothing is shown and no timestamp is saved. When the image arrives,
            // this method runs again with the cached payload.
            if (background != null) {
                // Make sure we remember that we recently notified.
                final long locationIdentifier = location.getId();

                // A failed timestamp write is ignored and the notification is still shown.
                try {
                    final PutDataMapRequest dataMapRequest =
                            WearDataLayerHelper.getPutDataMapRequest(googleApiClient,
                            getNotificationDisplayPath(locationIdentifier));
                    dataMapRequest.getDataMap().putLong(DATA_ITEM_KEY_LAST_NOTIFICATION_SHOWN_AT,
                              System.currentTimeMillis());
                    WearDataLayerHelper.putDataMapRequest(googleApiClient, dataMapRequest);
                } catch (final WearDataLayerException cancelled) {
                    // no-op
                }

                final NearbyNotificationBuilder notificationView =
                        new NearbyNotificationBuilder(this, location, topText, bottomText,
                                background);
                final Notification notification = notificationView.build();
                final NotificationManager manager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Every location uses id 1, so a new notification replaces the previous one, and
                // the hide message in DataLayerListenerService cancels it.
                manager.notify(1, notification);
            }
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }

    /**
     * Key of the time at which the last notification for a location was shown.
     *
     * @see #shouldShowNotification
     */
    private static final String DATA_ITEM_KEY_LAST_NOTIFICATION_SHOWN_AT =
                    "last_notification_shown_at";

    /**
     * Simple counter that gets incremented whenever we notice that a user dismisses a notification.
     *
     * @see #shouldShowNotification(long).
     */
    /* package */static final String DATA_ITEM_KEY_DISMISSALS_COUNT =
                    "notification_dismissals_count";

    /**
     * Should we show a notification for a given LevelUp Location?
     *
     * @param locationId LevelUp location ID.
     * @return True if notification should display, false otherwise.
     */
    private boolean shouldShowNotification(final long locationId) {
        try {
            final PutDataMapRequest dataMapRequest =
                    WearDataLayerHelper.getPutDataMapRequest(googleApiClient,
                    getNotificationDisplayPath(locationId));

            final int dismissalCount =
                    dataMapRequest.getDataMap().getInt(
                      DATA_ITEM_KEY_DISMISSALS_COUNT);
            final long lastNotePostTime =
                    dataMapRequest.getDataMap().getLong(
                      DATA_ITEM_KEY_LAST_NOTIFICATION_SHOWN_AT);
            final long now = System.currentTimeMillis();

            final int scale;
            // Examples: 0 dismissals give scale 0, and the 6 h minimum applies. 1 gives 12 h, 3
            // give 48 h, and 7 or more give 64 × 12 h = 768 h (32 days).
            if (dismissalCount > 0) {
                // Every further dismissal doubles the backoff interval, up to 64 times the base.
                // 12hr -> 1d -> 2d -> 4d -> 8d -> ...
                scale = 1 << Math.min(6, (dismissalCount - 1));
            } else {
                scale = 0;
            }

            final long backoffMillis = BACKOFF_BASE_MILLIS * scale;
            final long requiredDisplayInterval = Math.max(MIN_DISPLAY_INTERVAL_MILLIS,
                    backoffMillis);
            final long elapsedSince = now - lastNotePostTime;
            // A negative elapsed time, such as a stored time later than now, counts as not
            // recently shown, so the notification is allowed.
            final boolean recentlyShown =
                    elapsedSince >= 0 && elapsedSince <= requiredDisplayInterval;

            return !recentlyShown;
        } catch (final WearDataLayerException cancelled) {
            // If the stored data cannot be read, no notification is shown.
            return false;
        }
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        try {
        googleApiClient =
                WearDataLayerHelper.connect(this);
        final String message = intent.getAction();
        // The payload is cached before it is shown, so the image-received branch can rebuild the
        // notification from "/last_notification".
        if (ACTION_SHOW_NOTIFICATION_RECEIVED.equals(message)) {
            final byte[] parcelBytes =
                            intent.getByteArrayExtra(NotificationDisplayService.EXTRA_PARCELED_NOTIFICATION);
            final DataItem existing =
                    WearDataLayerHelper.getDataItem(googleApiClient,
                    WearDataLayerHelper.getDataItemUri(googleApiClient,
                    "/last_notification"));
            final PutDataRequest request;
            if (existing == null) {
                request = PutDataRequest.create("/last_notification");
            } else {
                request = PutDataRequest.createFromDataItem(existing);
            }
            request.setData(parcelBytes);
            WearDataLayerHelper.putDataRequest(googleApiClient, request);
            showNotification(parcelBytes);
        } else if (ACTION_LOCATION_IMAGE_RECEIVED.equals(message)) {
            final DataItem item =
                      WearDataLayerHelper.getDataItem(googleApiClient,
                      WearDataLayerHelper.getDataItemUri(googleApiClient,
                    "/last_notification"));
            if (item != null) {
                // shouldShowNotification still applies here, so a notification already posted with
                // its image keeps its timestamp and is not posted again within the interval.
                showNotification(item.getData());
            }
        }
        } catch (WearDataLayerException cancelled) {
          // no-op
        } finally {
            if (googleApiClient != null) {
              googleApiClient.disconnect();
            }
        }
    }
}
