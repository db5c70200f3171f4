// The geofencing stand-in's own record (no Play services class): the geofences LocationClient added, and the device position that tests move; entering or leaving a geofence sends the transition, as Play services does, to the PendingIntent it was added with (extras com.google.android.location.intent.extra.transition and .geofence_list, the geofence as bytes).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.internal.ParcelableGeofence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recorded geofences and the device position.
 */
public final class InProcessGeofencing {

    public static final String EXTRA_TRANSITION =
            "com.google.android.location.intent.extra.transition";

    public static final String EXTRA_GEOFENCE_LIST =
            "com.google.android.location.intent.extra.geofence_list";

    /**
     * A geofence with the intent it reports to and whether the device is inside.
     */
    private static final class Entry {
        final ParcelableGeofence geofence;

        final PendingIntent pendingIntent;

        boolean inside;

        Entry(final ParcelableGeofence geofence, final PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }

    private static final Map<String, Entry> GEOFENCES = new LinkedHashMap<String, Entry>();

    private InProcessGeofencing() {
    }

    static synchronized String[] add(final Context context, final List<Geofence> geofences,
            final PendingIntent pendingIntent) {
        final String[] ids = new String[geofences.size()];
        for (int i = 0; i < ids.length; i++) {
            final ParcelableGeofence geofence = (ParcelableGeofence) geofences.get(i);
            GEOFENCES.put(geofence.getRequestId(), new Entry(geofence, pendingIntent));
            ids[i] = geofence.getRequestId();
        }
        return ids;
    }

    static synchronized void remove(final PendingIntent pendingIntent) {
        final List<String> removed = new ArrayList<String>();
        for (final Map.Entry<String, Entry> entry : GEOFENCES.entrySet()) {
            if (entry.getValue().pendingIntent.equals(pendingIntent)) {
                removed.add(entry.getKey());
            }
        }
        GEOFENCES.keySet().removeAll(removed);
    }

    /**
     * @return the registered geofences.
     */
    public static synchronized List<ParcelableGeofence> getGeofences() {
        final List<ParcelableGeofence> geofences = new ArrayList<ParcelableGeofence>();
        for (final Entry entry : GEOFENCES.values()) {
            geofences.add(entry.geofence);
        }
        return Collections.unmodifiableList(geofences);
    }

    /**
     * Moves the device; each geofence it enters or leaves reports the transition.
     *
     * @param context the context to send the transitions with.
     */
    public static void moveTo(final Context context, final double latitude,
            final double longitude) {
        final List<Intent> fillIns = new ArrayList<Intent>();
        final List<PendingIntent> targets = new ArrayList<PendingIntent>();
        synchronized (InProcessGeofencing.class) {
            for (final Entry entry : GEOFENCES.values()) {
                final float[] distance = new float[1];
                android.location.Location.distanceBetween(latitude, longitude,
                        entry.geofence.getLatitude(), entry.geofence.getLongitude(), distance);
                final boolean inside = distance[0] <= entry.geofence.getRadius();
                if (inside == entry.inside) {
                    continue;
                }
                entry.inside = inside;
                final int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER
                        : Geofence.GEOFENCE_TRANSITION_EXIT;
                if ((entry.geofence.getTransitionTypes() & transition) == 0) {
                    continue;
                }
                final ArrayList<byte[]> list = new ArrayList<byte[]>();
                list.add(entry.geofence.toByteArray());
                fillIns.add(new Intent().putExtra(EXTRA_TRANSITION, transition)
                        .putExtra(EXTRA_GEOFENCE_LIST, list));
                targets.add(entry.pendingIntent);
            }
        }
        for (int i = 0; i < fillIns.size(); i++) {
            try {
                targets.get(i).send(context, 0, fillIns.get(i));
            } catch (final PendingIntent.CanceledException e) {
                // A cancelled intent gets no transition, as with Play services.
            }
        }
    }

    /**
     * Forgets all geofences (between tests).
     */
    public static synchronized void reset() {
        GEOFENCES.clear();
    }
}
