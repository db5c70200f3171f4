package com.meldelia.levelup.wearable.service;

import android.app.NotificationManager;
import android.content.Intent;

import com.google.android.gms.wearable.aa;
import com.google.android.gms.wearable.f;
import com.google.android.gms.wearable.g;
import com.google.android.gms.wearable.h;
import com.google.android.gms.wearable.p;
import com.google.android.gms.wearable.q;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives data-layer callbacks and hands the display work to NotificationDisplayService by
 * starting it with an action.
 */
public final class DataLayerListenerService extends aa {

    /** Regex to validate image path. */
    private static final Pattern LOCATION_IMAGE_PATH_PATTERN = Pattern.compile("/locations/" + "\\d+/image");

    @Override
    public final void a(final g eventBuffer) {
        (new Object[1])[0] = eventBuffer;
        // Each event is checked on its own, and an item with no path is skipped without ending the
        // loop.
        for (final f event : eventBuffer) {
            if (event.c() == 1) { // DataEvent.TYPE_CHANGED
                final h dataItem = event.b();
                (new Object[1])[0] = dataItem.b();
                final String dataItemPath = dataItem.b().getPath();
                if (dataItemPath == null) {
                    continue;
                }
                // matches() must cover the whole path, so "/locations/12/image" starts the
                // transfer while "/locations/12/image/x" or "/locations/abc/image" does not.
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
    public final void a(final p messageEvent) {
        (new Object[1])[0] = messageEvent;
        // Paths are compared exactly, and any other path falls through to default and is ignored.
        switch (messageEvent.a()) {
            case "/notifications/nearby": {
                final byte[] payload = messageEvent.b();
                startService(new Intent(this, NotificationDisplayService.class)
                        .setAction(NotificationDisplayService.ACTION_SHOW_NOTIFICATION_RECEIVED)
                        .putExtra(NotificationDisplayService.EXTRA_PARCELED_NOTIFICATION, payload));
                break;
            }
            case "/notifications/nearby/hide": {
                final NotificationManager manager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Id 1 is the id NotificationDisplayService posts with, so this removes the nearby
                // notification it showed.
                manager.cancel(1);
                break;
            }
            default:
                (new Object[1])[0] = messageEvent.a();
        }
    }

    @Override
    public final void a(final q connectedNode) {
        (new Object[1])[0] = connectedNode;
    }

    @Override
    public final void b(final q disconnectedPeer) {
        (new Object[1])[0] = disconnectedPeer;
    }

}
