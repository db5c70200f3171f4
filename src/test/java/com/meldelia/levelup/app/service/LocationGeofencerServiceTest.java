/*
 * Tests LocationGeofencerService by moving a watch connection through InProcessDataLayer and the
 * device through InProcessGeofencing, both reset before each test. Robolectric only records the
 * services the app starts, so waitWithServices and runServicesFor run every queued service start
 * on each poll before checking. logInWithRecentOrder and payAtPlace put an order, its place and
 * the loyalty there into the provider, which the service works from. The tests then check which
 * geofences are registered and whether notification 1 is posted.
 */
package com.meldelia.levelup.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.location.InProcessGeofencing;
import com.google.android.gms.location.internal.ParcelableGeofence;
import com.google.android.gms.wearable.InProcessDataLayer;
import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.LocationContentHelper;
import com.meldelia.levelup.app.LoyaltyContentHelper;
import com.meldelia.levelup.app.OrdersContentHelper;
import com.meldelia.levelup.app.OrdersRequestFactory;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.R;
import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity$RefreshRecentOrdersCallback;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.model.factory.json.LoyaltyJsonFactory;
import com.meldelia.levelup.core.model.factory.json.OrderJsonFactory;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.stubs.api.ApiStore;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Nearby notifications: a watch that connects has the phone geofence the places of the recent
 * orders; entering one shows the nearby notification on the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationGeofencerServiceTest {

    /** Meldelia Coffee Downtown in the stand-in's seed. */
    private static final long PLACE_ID = 11;

    /**
     * Position of the place; tests move the device relative to it to enter or leave its geofence.
     */
    private static final double PLACE_LATITUDE = 42.3576;

    private static final double PLACE_LONGITUDE = -71.0590;

    /**
     * Preference key of the nearby-notifications toggle; tests store it as the string "true" or
     * "false".
     */
    private static final String NOTIFICATIONS_TOGGLE =
            "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle";

    private Application app;

    private ApiStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test works on its own API store and clears the static state of the data layer and
        // geofencing, so connections and geofences from earlier tests do not carry over.
        store = TestSupport.startStandIn().getStore();
        InProcessDataLayer.reset();
        InProcessGeofencing.reset();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void connectedWatchGetsNearbyNotificationAtRecentOrderPlace() throws Exception {
        // The notifications toggle is unset (Settings never opened): it reads as on.
        logInWithRecentOrder("near@wear.test");

        reconnectWatch();
        // A single geofence appears, for the place of the one recent order.
        waitWithServices(() -> 1 == InProcessGeofencing.getGeofences().size());
        final ParcelableGeofence geofence = InProcessGeofencing.getGeofences().get(0);
        assertEquals(String.valueOf(PLACE_ID), geofence.getRequestId());
        // Its request id is the place id as a string, and its radius is 100 m.
        assertEquals(100f, geofence.getRadius(), 0f);

        // 0.0003° of latitude is about 33 m north, inside the 100 m radius, so this counts as
        // entering.
        InProcessGeofencing.moveTo(app, PLACE_LATITUDE + 0.0003, PLACE_LONGITUDE);
        waitWithServices(() -> null != nearbyNotification());
        final Notification notification = nearbyNotification();
        assertEquals("Meldelia Coffee Downtown",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Spend $10.00 more to earn $2.00",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Leaving the place hides it again.
        InProcessGeofencing.moveTo(app, PLACE_LATITUDE + 0.01, PLACE_LONGITUDE);
        // 0.01° is about 1.1 km, well outside the radius, so the notification is cancelled.
        waitWithServices(() -> null == nearbyNotification());
    }

    @Test
    public void recentOrdersRefreshGeofencesTheirPlacesWhileWatchConnected() throws Exception {
        final AccessToken token = TestSupport.logIn(app, "orders@wear.test");
        payAtPlace(token);
        // Here the toggle is set explicitly, unlike the first test, where an unset toggle reads as
        // on.
        PreferenceStore.putValue(app, false, NOTIFICATIONS_TOGGLE, "true");

        final ActivityController<SherlockFragmentActivity> controller =
                Robolectric.buildActivity(SherlockFragmentActivity.class);
        // The Sherlock theme must be set before setup runs onCreate, because the activity's action
        // bar needs it.
        controller.get().setTheme(R.style.Theme_Sherlock_Light);
        final FragmentActivity screen = controller.setup().get();
        // The worker fetches recent orders and hands them to the code screen's refresh callback.
        // No reconnectWatch call is made, so the geofence must come from that refresh.
        LevelUpWorkerFragment.attachAllowingStateLoss(screen.getSupportFragmentManager(),
                new OrdersRequestFactory(app, new AccessTokenCacheRetriever()).buildRequest(),
                new LevelUpCodeActivity$RefreshRecentOrdersCallback());
        waitWithServices(() -> 1 == InProcessGeofencing.getGeofences().size());
        assertEquals(String.valueOf(PLACE_ID), InProcessGeofencing.getGeofences().get(0)
                .getRequestId());
    }

    @Test
    public void noGeofencesLoggedOutOrWithNotificationsOff() throws Exception {
        // With nobody logged in, no geofence exists even after 500 ms of running services.
        reconnectWatch();
        runServicesFor(500);
        assertTrue(InProcessGeofencing.getGeofences().isEmpty());

        logInWithRecentOrder("off@wear.test");
        // Logged in with a recent order, but with the toggle off there is still no geofence.
        PreferenceStore.putValue(app, false, NOTIFICATIONS_TOGGLE, "false");
        reconnectWatch();
        runServicesFor(500);
        assertTrue(InProcessGeofencing.getGeofences().isEmpty());
    }

    @Test
    public void serviceStopsWhenNoRecentOrderPlaceIsStored() throws Exception {
        logInWithRecentOrder("unknown@wear.test");
        // Removing every stored place leaves the recent order with no place to fence.
        app.getContentResolver().delete(LocationContentHelper.getContentUri(app), null, null);

        // The service is started directly, as the system would for one start command, rather than
        // through a watch connection.
        final LocationGeofencerService service = Robolectric.buildService(
                LocationGeofencerService.class, new Intent(app, LocationGeofencerService.class))
                .create().startCommand(0, 1).get();
        // The service stops itself when it finds nothing to geofence.
        waitWithServices(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(InProcessGeofencing.getGeofences().isEmpty());
    }

    @Test
    public void lastWatchLeavingRemovesGeofences() throws Exception {
        logInWithRecentOrder("gone@wear.test");
        PreferenceStore.putValue(app, false, NOTIFICATIONS_TOGGLE, "true");
        reconnectWatch();
        waitWithServices(() -> 1 == InProcessGeofencing.getGeofences().size());

        // The only watch disconnects, which must remove the geofence.
        InProcessDataLayer.disconnect(app);
        waitWithServices(() -> InProcessGeofencing.getGeofences().isEmpty());
    }

    @Test
    public void nearbyNotificationNotShownAgainWithinSixHours() throws Exception {
        logInWithRecentOrder("again@wear.test");
        PreferenceStore.putValue(app, false, NOTIFICATIONS_TOGGLE, "true");
        reconnectWatch();
        waitWithServices(() -> 1 == InProcessGeofencing.getGeofences().size());
        InProcessGeofencing.moveTo(app, PLACE_LATITUDE, PLACE_LONGITUDE);
        waitWithServices(() -> null != nearbyNotification());

        // Leaving hides the notification. Re-entering in the same test, far less than six hours
        // later, must not post it again during 1.5 s of running services.
        InProcessGeofencing.moveTo(app, PLACE_LATITUDE + 0.01, PLACE_LONGITUDE);
        waitWithServices(() -> null == nearbyNotification());
        InProcessGeofencing.moveTo(app, PLACE_LATITUDE, PLACE_LONGITUDE);
        runServicesFor(1500);
        assertNull(nearbyNotification());
    }

    /**
     * Signs up, pays once at the place and stores the recent order as the code screen does.
     */
    private void logInWithRecentOrder(final String email) throws Exception {
        // The created order is a Gson object, so it is reparsed into org.json because
        // OrderJsonFactory reads a JSONObject.
        final JsonObject created = payAtPlace(TestSupport.logIn(app, email));
        app.getContentResolver().insert(OrdersContentHelper.getContentUri(app),
                OrdersContentHelper.toContentValues(
                        new OrderJsonFactory().from(new JSONObject(created.toString()))));
    }

    /**
     * Pays at the place and stores the place and the loyalty there, as the places and rewards
     * screens keep them.
     */
    private JsonObject payAtPlace(final AccessToken token) throws Exception {
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4242424242424242");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        // The user gets a card before the order is created at PLACE_ID.
        store.addCard(token.getUserId(), card);
        final JsonObject order = new JsonObject();
        order.addProperty("location_id", PLACE_ID);
        order.addProperty("spend_amount", 1000);
        final JsonObject created = store.createOrder(token.getUserId(), order);
        // Stores the place and the user's loyalty there in the provider, converted from the
        // store's Gson JSON through the model factories.
        app.getContentResolver().insert(LocationContentHelper.getContentUri(app),
                LocationContentHelper.toContentValues(new LocationJsonFactory().from(
                        new JSONObject(store.getLocation(PLACE_ID).toString()))));
        app.getContentResolver().insert(LoyaltyContentHelper.getContentUri(app),
                LoyaltyContentHelper.toContentValues(new LoyaltyJsonFactory().from(
                        new JSONObject(store.loyaltyJson(token.getUserId(), 1).toString()))));
        return created;
    }

    /**
     * Disconnects and runs services for 300 ms so the disconnect is handled before connecting
     * again. A connect always follows, so each call produces a fresh connection.
     */
    private void reconnectWatch() throws Exception {
        InProcessDataLayer.disconnect(app);
        runServicesFor(300);
        InProcessDataLayer.connect(app);
    }

    private Notification nearbyNotification() {
        final NotificationManager manager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the nearby notification; the shadow returns null when none is
        // posted.
        return shadowOf(manager).getNotification(1);
    }

    private void waitWithServices(final Callable<Boolean> condition) throws Exception {
        // Each poll first runs the services started since the last poll, then checks the
        // condition, so service chains advance while the test waits.
        TestSupport.waitFor(() -> {
            runStartedServices(app);
            return condition.call();
        });
    }

    private void runServicesFor(final long millis) throws Exception {
        // Works as a timed pump: the condition stays false until the deadline, so services keep
        // running the whole time.
        final long end = System.currentTimeMillis() + millis;
        waitWithServices(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Does the system's part for the services the app started: creates and starts each one.
     */
    @SuppressWarnings("unchecked")
    public static void runStartedServices(final Application app) throws Exception {
        Intent intent;
        // Drains the started-service queue; services started while this loop runs are queued too
        // and are handled in the same loop.
        while (null != (intent = shadowOf(app).getNextStartedService())) {
            // The class comes from the intent's component name, which is why the unchecked cast is
            // suppressed.
            final Class<? extends Service> service = (Class<? extends Service>) Class
                    .forName(intent.getComponent().getClassName());
            // Each start gets a new service instance, which is created and given one start command
            // with flags 0 and start id 1.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }
}
