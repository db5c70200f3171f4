package com.meldelia.levelup.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelia.levelup.app.service.LocationGeofencerService;

/**
 * Handler for the geofencing intents.
 */
public final class GeofenceIntentHandler extends Handler {

    /**
     * The {@link LocationGeofencerService} to process {@link Intent} from.
     */
    final LocationGeofencerService mService;

    /**
     * Constructs a new {@link GeofenceIntentHandler}, where
     * {@code service} is the parent of {@code this}.
     *
     * @param service the {@link LocationGeofencerService}.
     * @param looper to be used for the new {@code this}.
     */
    public GeofenceIntentHandler(final LocationGeofencerService service, final Looper looper) {
        super(looper);
        mService = service;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Messages that carry no Intent are ignored.
        if (null == msg.obj) {
            return;
        }

        final LocationGeofencerService service = mService;
        // msg.obj must be an Intent; any other type throws ClassCastException.
        final Intent intent = (Intent) msg.obj;

        // 0 means Google Play services is available.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(service) == 0) {
            // Only ACTION_DELETE removes geofences; any other action, including none, updates
            // them. Without Play services the intent is dropped.
            if (Intent.ACTION_DELETE.equals(intent.getAction())) {
                service.removeGeofences();
            } else {
                service.updateGeofences();
            }
        }
    }
}
