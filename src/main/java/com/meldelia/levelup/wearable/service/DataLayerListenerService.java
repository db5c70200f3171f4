/*
 * Routes Wearable data-layer events on the watch to NotificationDisplayService or the notification
 * manager. A changed item at a location image path triggers a redisplay of the stored
 * notification, a nearby message forwards its raw bytes for display, and the hide message cancels
 * the posted notification. Peer connection callbacks do nothing.
 */
package com.meldelia.levelup.wearable.service;

import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataLayerListenerService extends WearableListenerService {

    /** Regex to validate image path. */
    private static final Pattern LOCATION_IMAGE_PATH_PATTERN = Pattern.compile("/locations/" + "\\d+/image");

    @Override
    public final void onDataChanged(final DataEventBuffer eventBuffer) {
        for (final DataEvent event : eventBuffer) {
            // Deleted items are skipped, so removing an image never starts the service.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                final DataItem dataItem = event.getDataItem();
                final String dataItemPath = dataItem.getUri().getPath();
                // A URI without a path can't be given to the matcher, so that item is passed over.
                if (dataItemPath == null) {
                    continue;
                }
                final Matcher matcher = LOCATION_IMAGE_PATH_PATTERN.matcher(dataItemPath);
                if (matcher.matches()) {
                    // This path is intended for foreground image transfer. Start that process (which
                    // is contained in the NotificationDisplayService)
                    startService(new Intent(this, NotificationDisplayService.class)
                            .setAction(NotificationDisplayService.ACTION_LOCATION_IMAGE_RECEIVED));
                }
            }
        }
    }

    @Override
    public final void onMessageReceived(final MessageEvent messageEvent) {
        switch (messageEvent.getPath()) {
            case "/notifications/nearby": {
                // The payload is forwarded undecoded; NotificationDisplayService stores it under
                // /last_notification and unparcels it there.
                final byte[] payload = messageEvent.getData();
                startService(new Intent(this, NotificationDisplayService.class)
                        .setAction(NotificationDisplayService.ACTION_SHOW_NOTIFICATION_RECEIVED)
                        .putExtra(NotificationDisplayService.EXTRA_PARCELED_NOTIFICATION, payload));
                break;
            }
            case "/notifications/nearby/hide": {
                final NotificationManager manager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // ID 1 is the ID NotificationDisplayService passes to notify, so this removes the
                // nearby notification it posted.
                manager.cancel(1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onPeerConnected(final Node connectedNode) {
        // Nothing to do.
    }

    @Override
    public final void onPeerDisconnected(final Node disconnectedPeer) {
        // Nothing to do.
    }

}
