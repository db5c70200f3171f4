// The wearable data layer stand-in's own engine (no Play services class): an in-memory bus in this
// process that joins the phone app and the watch app. Both apps run in one process here; a client
// or listener service acts for the watch when its class is in the watch app's package
// (com.meldelia.levelup.wearable.), else for the phone. Data items are kept per node path
// (wear://<node id><path>); messages and data changes go on one background thread to the
// listeners added through connected clients and to the node's services declared with the action
// com.google.android.gms.wearable.BIND_LISTENER, which it creates as the system would. The phone
// and the watch start connected; connect/disconnect/reset are the controls tests use.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-process data layer between the phone and the watch.
 */
public final class InProcessDataLayer {

    public static final String PHONE_NODE_ID = "phone";

    public static final String WATCH_NODE_ID = "watch";

    private static final String WATCH_APP_PACKAGE = "com.meldelia.levelup.wearable.";

    private static final String TAG = "InProcessDataLayer";

    private static final Object LOCK = new Object();

    private static boolean connected = true;

    private static final Map<Uri, DataItem> ITEMS = new LinkedHashMap<Uri, DataItem>();

    private static final List<Registration> REGISTRATIONS = new ArrayList<Registration>();

    private static Handler handler;

    private InProcessDataLayer() {
    }

    /**
     * A listener added through a client.
     */
    private static final class Registration {
        final GoogleApiClient client;

        final String nodeId;

        final Object listener;

        Registration(final GoogleApiClient client, final Object listener) {
            this.client = client;
            this.nodeId = nodeOf(client.getContext());
            this.listener = listener;
        }
    }

    /**
     * Something to hand to a listener service.
     */
    private interface ServiceDelivery {
        void deliver(WearableListenerService service);
    }

    /**
     * Connects the watch to the phone; each side's listener services get onPeerConnected.
     */
    public static void connect(final Context context) {
        synchronized (LOCK) {
            if (connected) {
                return;
            }
            connected = true;
        }
        notifyPeers(context.getApplicationContext(), true);
    }

    /**
     * Disconnects the watch; each side's listener services get onPeerDisconnected.
     */
    public static void disconnect(final Context context) {
        synchronized (LOCK) {
            if (!connected) {
                return;
            }
            connected = false;
        }
        notifyPeers(context.getApplicationContext(), false);
    }

    public static boolean isConnected() {
        synchronized (LOCK) {
            return connected;
        }
    }

    /**
     * Forgets all data items and listeners and connects the watch again (between tests).
     */
    public static void reset() {
        synchronized (LOCK) {
            connected = true;
            ITEMS.clear();
            REGISTRATIONS.clear();
        }
    }

    static String nodeOf(final Context context) {
        return nodeOfClass(context.getClass().getName());
    }

    private static String nodeOfClass(final String className) {
        return className.startsWith(WATCH_APP_PACKAGE) ? WATCH_NODE_ID : PHONE_NODE_ID;
    }

    private static String peerOf(final String nodeId) {
        return PHONE_NODE_ID.equals(nodeId) ? WATCH_NODE_ID : PHONE_NODE_ID;
    }

    static List<Node> getConnectedNodes(final GoogleApiClient client) {
        synchronized (LOCK) {
            if (!connected) {
                return Collections.emptyList();
            }
        }
        final List<Node> nodes = new ArrayList<Node>();
        nodes.add(new Node(peerOf(nodeOf(client.getContext()))));
        return nodes;
    }

    static void addListener(final GoogleApiClient client, final Object listener) {
        synchronized (LOCK) {
            for (final Registration registration : REGISTRATIONS) {
                if (registration.listener == listener) {
                    return;
                }
            }
            REGISTRATIONS.add(new Registration(client, listener));
        }
    }

    static void removeListener(final Object listener) {
        synchronized (LOCK) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                if (REGISTRATIONS.get(i).listener == listener) {
                    REGISTRATIONS.remove(i);
                }
            }
        }
    }

    /**
     * @return {@link Status#SUCCESS}, or {@link Status#TARGET_NODE_NOT_CONNECTED} when the node is
     *         not the connected peer.
     */
    static int sendMessage(final GoogleApiClient client, final String nodeId, final String path,
            final byte[] data) {
        final String from = nodeOf(client.getContext());
        synchronized (LOCK) {
            if (!connected || !peerOf(from).equals(nodeId)) {
                return Status.TARGET_NODE_NOT_CONNECTED;
            }
        }
        final MessageEvent event = new MessageEvent(path, data);
        final Context context = client.getContext().getApplicationContext();
        post(new Runnable() {
            @Override
            public void run() {
                for (final Object listener : listenersOf(nodeId)) {
                    if (listener instanceof MessageApi.MessageListener) {
                        ((MessageApi.MessageListener) listener).onMessageReceived(event);
                    }
                }
                deliverToServices(context, nodeId, new ServiceDelivery() {
                    @Override
                    public void deliver(final WearableListenerService service) {
                        service.onMessageReceived(event);
                    }
                });
            }
        });
        return Status.SUCCESS;
    }

    static DataItem putDataItem(final GoogleApiClient client, final PutDataRequest request) {
        final String nodeId = nodeOf(client.getContext());
        final Uri uri = new Uri.Builder().scheme("wear").authority(nodeId)
                .path(request.getPath()).build();
        final DataItem item = new DataItem(uri, request.getData());
        final boolean toPeer;
        synchronized (LOCK) {
            ITEMS.put(uri, item);
            toPeer = connected;
        }
        final Context context = client.getContext().getApplicationContext();
        post(new Runnable() {
            @Override
            public void run() {
                deliverDataChanged(context, nodeId, item);
                if (toPeer) {
                    deliverDataChanged(context, peerOf(nodeId), item);
                }
            }
        });
        return item;
    }

    /**
     * @param uri null for all items; else the items at its path, of its node if it names one.
     */
    static List<DataItem> getDataItems(final Uri uri) {
        final List<DataItem> found = new ArrayList<DataItem>();
        synchronized (LOCK) {
            for (final DataItem item : ITEMS.values()) {
                if (uri == null || (item.getUri().getPath().equals(uri.getPath())
                        && (uri.getAuthority() == null
                        || uri.getAuthority().equals(item.getUri().getAuthority())))) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    private static void deliverDataChanged(final Context context, final String nodeId,
            final DataItem item) {
        final List<DataEvent> events = new ArrayList<DataEvent>();
        events.add(new DataEvent(DataEvent.TYPE_CHANGED, item));
        for (final Object listener : listenersOf(nodeId)) {
            if (listener instanceof DataApi.DataListener) {
                ((DataApi.DataListener) listener).onDataChanged(new DataEventBuffer(events));
            }
        }
        deliverToServices(context, nodeId, new ServiceDelivery() {
            @Override
            public void deliver(final WearableListenerService service) {
                service.onDataChanged(new DataEventBuffer(events));
            }
        });
    }

    private static void notifyPeers(final Context context, final boolean connect) {
        post(new Runnable() {
            @Override
            public void run() {
                for (final String nodeId : new String[] {PHONE_NODE_ID, WATCH_NODE_ID}) {
                    final Node peer = new Node(peerOf(nodeId));
                    deliverToServices(context, nodeId, new ServiceDelivery() {
                        @Override
                        public void deliver(final WearableListenerService service) {
                            if (connect) {
                                service.onPeerConnected(peer);
                            } else {
                                service.onPeerDisconnected(peer);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * @return the listeners on the node; as with Play services, a client that disconnected has
     *         lost its listeners.
     */
    private static List<Object> listenersOf(final String nodeId) {
        final List<Object> listeners = new ArrayList<Object>();
        synchronized (LOCK) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                if (!REGISTRATIONS.get(i).client.isConnected()) {
                    REGISTRATIONS.remove(i);
                }
            }
            for (final Registration registration : REGISTRATIONS) {
                if (registration.nodeId.equals(nodeId)) {
                    listeners.add(registration.listener);
                }
            }
        }
        return listeners;
    }

    /**
     * Creates each listener service of the node declared in the manifest, hands it the event and
     * destroys it.
     */
    private static void deliverToServices(final Context context, final String nodeId,
            final ServiceDelivery delivery) {
        final Intent intent = new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION)
                .setPackage(context.getPackageName());
        final List<ResolveInfo> services =
                context.getPackageManager().queryIntentServices(intent, 0);
        for (final ResolveInfo info : services) {
            final String className = info.serviceInfo.name;
            if (!nodeOfClass(className).equals(nodeId)) {
                continue;
            }
            try {
                final WearableListenerService service = (WearableListenerService) Class
                        .forName(className).getDeclaredConstructor().newInstance();
                service.attachTo(context);
                service.onCreate();
                try {
                    delivery.deliver(service);
                } finally {
                    service.onDestroy();
                }
            } catch (final ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + className, e);
            }
        }
    }

    private static void post(final Runnable runnable) {
        final Handler target;
        synchronized (LOCK) {
            if (handler == null || !handler.getLooper().getThread().isAlive()) {
                final HandlerThread thread = new HandlerThread(TAG);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            target = handler;
        }
        target.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (final RuntimeException e) {
                    Log.e(TAG, "A data layer listener failed", e);
                }
            }
        });
    }
}
