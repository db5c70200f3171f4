package com.meldelia.levelup.wearable.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.meldelia.levelup.app.DirectionsUriFactory;
import com.meldelia.levelup.app.R;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.wearable.service.MessageSenderService;
import com.meldelia.levelup.wearable.service.NotificationDeletionService;

/**
 * Builds the watch notification for a nearby location: its name, the text from the phone, the
 * location image as background; a tap opens the codes for the location, the action opens
 * directions on the phone, dismissing it is counted by {@link NotificationDeletionService}.
 */
public final class NearbyNotificationBuilder {

    /**
     * The location id extra {@link MainActivity} reads.
     */
    private static final String EXTRA_LOCATION_ID =
            "com.meldelia.levelup.wearable.ui.MainActivity.extra.LONG_LOCATION_ID";

    private final Context context;

    private final Location location;

    private final String topText;

    private final String bottomText;

    private final Bitmap background;

    /**
     * @param context the context.
     * @param location the nearby location.
     * @param topText text shown with the location's name, may be null.
     * @param bottomText text shown below, may be null.
     * @param background the location image.
     */
    public NearbyNotificationBuilder(final Context context, final Location location,
            final String topText, final String bottomText, final Bitmap background) {
        this.context = context;
        this.location = location;
        this.topText = topText;
        this.bottomText = bottomText;
        this.background = background;
    }

    /**
     * @return the notification.
     */
    public Notification build() {
        final int requestCode = (int) location.getId();
        final PendingIntent showCodes = PendingIntent.getActivity(context, requestCode,
                new Intent(context, MainActivity.class).putExtra(EXTRA_LOCATION_ID,
                        location.getId()), PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);
        final PendingIntent deleted = PendingIntent.getService(context, requestCode,
                new Intent(context, NotificationDeletionService.class).putExtra(
                        NotificationDeletionService.EXTRA_LONG_LOCATION_ID, location.getId()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String destination = location.getStreetAddress();
        if (destination == null) {
            destination = location.getMerchantName();
        }
        final PendingIntent directions = PendingIntent.getService(context, requestCode,
                new Intent(context, MessageSenderService.class).setData(DirectionsUriFactory
                        .create(location.getLatitude(), location.getLongitude(), destination)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.levelup_ic_stat_notify)
                .setContentTitle(location.getName())
                .setContentText(topText)
                .setSubText(bottomText)
                .setContentIntent(showCodes)
                .setDeleteIntent(deleted)
                .addAction(R.drawable.levelup_ic_stat_notify,
                        context.getString(R.string.levelup_location_details_get_directions_button),
                        directions)
                .extend(new NotificationCompat.WearableExtender().setBackground(background))
                .build();
    }
}
