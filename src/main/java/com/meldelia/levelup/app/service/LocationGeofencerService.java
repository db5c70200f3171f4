/*
 * Registers and removes geofences as a started service. onStartCommand forwards each non-null
 * intent, with its start id, to a GeofenceIntentHandler running on a private HandlerThread.
 * removeGeofences and updateGeofences either connect a new LocationClient with a callback for the
 * work or, while a client is already live, record the request in pendingAction.
 * processPendingAction is the follow-up step: it disconnects the current client, then runs the
 * queued action, which connects a fresh client, or stops the service when nothing is queued.
 * Static accessors let helper classes reach the client and the location and order queries.
 */
package com.meldelia.levelup.app.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.LocationClient;
import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.GeofenceAction;
import com.meldelia.levelup.app.GeofenceIntentHandler;
import com.meldelia.levelup.app.GeofenceRegistrar;
import com.meldelia.levelup.app.GeofenceRegistrationCallback;
import com.meldelia.levelup.app.GeofenceUpdateCallback;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.OrdersList;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.core.model.factory.cursor.OrderCursorFactory;

import java.util.Locale;
import com.meldelia.levelup.app.GeofenceConnectionFailedCallback;
import com.meldelia.levelup.app.OrdersContentHelper;

/**
 * Service used to register and unregister Geofences. Incoming intents are handled on a
 * separate background thread.
 */
public final class LocationGeofencerService extends Service {

    /**
     * Fetches the order list from the content provider and returns it.
     *
     * @return the cached order list
     */
    private OrdersList queryRecentOrders() {
        Cursor cursor = null;
        try {
            final Context appContext = Preconditions.checkNotNull(getApplicationContext());

            // The row limit travels in the sort-order argument: the string becomes "created_at
            // DESC LIMIT 30", so at most the 30 newest orders come back.
            final String order = String.format(
                    Locale.US, "%s DESC LIMIT %d", "created_at",
                    Integer.valueOf(30));

            cursor = appContext.getContentResolver().query(
                    OrdersContentHelper.getContentUri(appContext),
                    null, null, null, order);

            if (cursor.getCount() > 0) {
                final OrderCursorFactory cursorFactory = new OrderCursorFactory(getApplicationContext());
                return new OrdersList(cursorFactory.fromList(cursor));
            } else {
                // An empty result gives an empty OrdersList rather than null.
                return new OrdersList();
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up one location by its "id" column and returns null when none matches; helpers reach
     * it through the static findLocation.
     */
    private Location findLocation(final long id) {
        Cursor cursor = null;
        try {
            final Context appContext = Preconditions.checkNotNull(getApplicationContext());

            final String where = String.format(Locale.US, "%s=?", "id");
            final String[] selectionArgs = new String[] {
                    String.valueOf(id)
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
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Shared fields are volatile so a value written on one thread is seen on another, such as the
     * main thread and the HandlerThread started in onCreate.
     */
    private volatile LocationClient geofenceClient;

    /**
     * Holds at most one queued action: a newer request replaces an older one, and
     * processPendingAction clears it before running it.
     */
    private volatile GeofenceAction pendingAction;

    private volatile GeofenceIntentHandler handler;

    private volatile Looper looper;

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Called by the system when the service is first created.  Do not call this method directly.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // The thread is named after the class and runs until onDestroy quits its looper.
        final HandlerThread thread = new HandlerThread(getClass().getSimpleName());

        thread.start();

        looper = thread.getLooper();
        handler = new GeofenceIntentHandler(this, looper);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Quitting the looper ends the background thread, and any messages still queued are
        // discarded.
        looper.quit();

        final LocationClient client = geofenceClient;
        if (client != null) {
            client.disconnect();
            geofenceClient = null;
        }
        pendingAction = null;
    }

    /**
     * Called by the system every time a client explicitly starts the service.  Do not call this
     * method directly. Non-null intents are passed to the background handler.
     *
     * @return {@link #START_STICKY}.
     */
    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Under START_STICKY the system may restart the service with a null intent; such a call
        // queues nothing.
        if (intent != null) {
            final Message message = handler.obtainMessage();

            // The start id travels in arg1 alongside the intent in obj, so each message carries
            // both to the handler.
            message.arg1 = startId;
            message.obj = intent;

            handler.sendMessage(message);
        }

        return START_STICKY;
    }

    /**
     * Initialize the Geofence client and remove all geofences
     */
    public final void removeGeofences() {
        // With no client, a new one connects using GeofenceUpdateCallback; otherwise DELETE is
        // queued until processPendingAction disconnects the current client.
        if (geofenceClient == null) {
            startGeofenceClient(new GeofenceUpdateCallback(this));
        } else {
            pendingAction = GeofenceAction.DELETE;
        }
    }

    /**
     * Initialize the Geofence client and install the new Geofences
     */
    public final void updateGeofences() {
        // Nothing happens unless an access token is stored and the notifications preference is on
        // (unset, it reads as the settings row's default: on).
        // Otherwise it acts like removeGeofences, but queues UPDATE.
        if (hasPendingPushData()) {
            final Context appContext = Preconditions.checkNotNull(getApplicationContext());
            if (PreferenceStore.getBoolean(
                    appContext,
                    "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle",
                    true)) {
                if (geofenceClient == null) {
                    startGeofenceClient(new GeofenceRegistrar(this));
                } else {
                    pendingAction = GeofenceAction.UPDATE;
                }
            }
        }
    }

    /**
     * Check whether any access tokens are stored.
     *
     * @return true if the stored count is greater than 0, false otherwise
     */
    private boolean hasPendingPushData() {
        Cursor cursor = null;

        try {
            final Context appContext = Preconditions.checkNotNull(getApplicationContext());
            final ContentResolver contentResolver = appContext.getContentResolver();

            // Asks only for the "_count" column; a row with _count 2 returns true, while 0 or no
            // row at all returns false.
            cursor = contentResolver.query(AccessTokenUri.getContentUri(appContext),
                    new String[] {
                    "_count"
            }, null, null, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (cursor.getInt(cursor.getColumnIndexOrThrow("_count")) > 0) {
                    return true;
                }
            }

            return false;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Wraps the caller's listener in GeofenceRegistrationCallback, adds
     * GeofenceConnectionFailedCallback for failures, and starts connecting at once.
     */
    private void startGeofenceClient(final LocationClient.OnRemoveGeofencesResultListener callback) {
        geofenceClient = new LocationClient(this, new GeofenceRegistrationCallback(this, callback),
                new GeofenceConnectionFailedCallback(this));
        geofenceClient.connect();
    }

    /**
     * Clears the client field without disconnecting the client, and always returns null.
     */
    public static LocationClient clearGeofenceClient(LocationGeofencerService service) {
        service.geofenceClient = null;
        return null;
    }

    public static LocationClient getGeofenceClient(LocationGeofencerService service) {
        return service.geofenceClient;
    }

    public static Location findLocation(LocationGeofencerService service, long id) {
        return service.findLocation(id);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent
     * targeting LocationGeofenceTransitionService instead of creating new ones.
     */
    public static PendingIntent createPendingIntent(final LocationGeofencerService service) {
        final Intent intent = new Intent(service, LocationGeofenceTransitionService.class);
        return PendingIntent.getService(
                service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Disconnecting first leaves geofenceClient null, so the queued action starts a new client
     * instead of queuing itself again.
     */
    public static void processPendingAction(LocationGeofencerService service) {
        final LocationClient client = service.geofenceClient;
        if (client != null) {
            client.disconnect();
            service.geofenceClient = null;
        }

        final GeofenceAction currentAction = service.pendingAction;
        if (currentAction != null) {
            service.pendingAction = null;
            switch (currentAction) {
                case UPDATE:
                    service.updateGeofences();
                    break;
                case DELETE:
                    service.removeGeofences();
                    break;
                default:
                    break;
            }
        } else {
            // No queued work remains, so the service stops itself.
            service.stopSelf();
        }
    }

    public static OrdersList getRecentOrders(LocationGeofencerService service) {
        return service.queryRecentOrders();
    }
}
