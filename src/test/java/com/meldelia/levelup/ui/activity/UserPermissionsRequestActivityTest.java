/*
 * Exercises UserPermissionsRequestActivity, which answers another app's permission request intent,
 * against a running LevelUpApiStandIn. The tests cover intent resolution, the permissions shown,
 * the accept and reject buttons, the login detour for a logged-out user, the error dialog for an
 * unknown app, and the code screen launching a pending request. pendingStatus sends the request
 * built by PermissionsRequestBuilder and returns its status. The tests expect OK while a request
 * waits on the service and ERROR_NOT_FOUND once it has been answered or was never made. The
 * buttons stay hidden until countdown has idled the main looper for four seconds.
 */
package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.ApiClient;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PermissionsRequestBuilder;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class UserPermissionsRequestActivityTest {

    /**
     * The extra key is spelled out in full here; request adds it to every intent it builds with
     * the value com.example.widget.
     */
    private static final String EXTRA_MOBILE_APP_IDENTIFIER =
            "com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity.extra.STRING_MOBILE_APP_IDENTIFIER";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void anotherAppsRequestIsAnsweredWithAnAccessToken() throws Exception {
        TestSupport.logIn(context, "grant@apps.test");
        final Intent intent = request("levelup://authorization?app_id=12"
                + "&permission=read_user_basic_info&permission=read_qr_code");
        // Checks that the manifest routes the request action and levelup URI to this activity,
        // because the test then builds the activity directly rather than through resolution.
        assertEquals(UserPermissionsRequestActivity.class.getName(), context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        final Activity activity = shown(intent);
        assertEquals("Meldelia Widget would like to:",
                text(activity, LevelUpViewIds.levelup_connected_apps_permissions_description));
        final ListView list = activity.findViewById(LevelUpViewIds.levelup_connected_apps_permissions_list);
        // Item 1 is the second permission, in the order the URI lists them.
        assertEquals("read_qr_code", list.getAdapter().getItem(1));
        // button1 is the accept button and stays gone until the countdown has run out.
        assertEquals(View.GONE, activity.findViewById(android.R.id.button1).getVisibility());

        countdown();
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.button1).getVisibility());
        activity.findViewById(android.R.id.button1).performClick();
        // waitFor polls until the click's service call completes and the activity finishes.
        TestSupport.waitFor(activity::isFinishing);

        final ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned token is proven by calling the service's user endpoint with it and finding
        // the logged-in email in the body.
        final String token = shadow.getResultIntent()
                .getStringExtra("com.meldelia.levelup.core.EXTRA_STRING_ACCESS_TOKEN");
        assertTrue(currentUserWith(token).contains("grant@apps.test"));
    }

    @Test
    public void malformedRequestsAreCanceledWithoutReachingTheService() throws Exception {
        TestSupport.logIn(context, "malformed@apps.test");
        // Each intent breaks the request in one way: a VIEW action, a pay host, no app_id, a
        // non-numeric, negative or zero app_id, and, last, no mobile app identifier extra.
        final Intent[] intents = {
            request("levelup://authorization?app_id=12&permission=read_qr_code")
                    .setAction("android.intent.action.VIEW"),
            request("levelup://pay?app_id=12&permission=read_qr_code"),
            request("levelup://authorization?permission=read_qr_code"),
            request("levelup://authorization?app_id=twelve&permission=read_qr_code"),
            request("levelup://authorization?app_id=-12&permission=read_qr_code"),
            request("levelup://authorization?app_id=0&permission=read_qr_code"),
            new Intent("com.meldelia.levelup.core.ACTION_REQUEST_PERMISSIONS",
                    Uri.parse("levelup://authorization?app_id=12&permission=read_qr_code")),
        };
        for (final Intent intent : intents) {
            final Activity activity = Robolectric
                    .buildActivity(UserPermissionsRequestActivity.class, intent).setup().get();
            // The intent's text is the failure message, so a failing case can be identified.
            assertTrue(intent.toString(), activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
        // None of the malformed requests created a request on the service.
        assertEquals(ResponseStatus.ERROR_NOT_FOUND, pendingStatus());
    }

    @Test
    public void loggedOutUserMeetsTheLoginFirst() throws Exception {
        final Intent intent = request("levelup://authorization?app_id=12&permission=read_qr_code");

        // No user is logged in yet, so the activity starts the logged-out landing for a result
        // instead of loading the request.
        final Activity cancelled = Robolectric
                .buildActivity(UserPermissionsRequestActivity.class, intent).setup().get();
        final Intent login = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals("com.meldelia.levelup.intent.action.LEVELUP_ACTIVITY_LOGGED_OUT_LANDING",
                login.getAction());
        // Returning RESULT_CANCELED from the landing must cancel the request as well.
        shadowOf(cancelled).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        final Activity activity = Robolectric
                .buildActivity(UserPermissionsRequestActivity.class, intent).setup().get();
        // A second activity has its landing open while the test logs in, then receives RESULT_OK
        // and goes on to load the request.
        TestSupport.logIn(context, "later@apps.test");
        shadowOf(activity).receiveResult(
                shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                null);
        TestSupport.waitFor(() -> null != fragment(activity));
        // Loading the request after login created it on the service.
        assertEquals(ResponseStatus.OK, pendingStatus());
    }

    @Test
    public void obscuredTouchIsIgnoredWithAWarningAndRejectCancelsAfterARotation()
            throws Exception {
        TestSupport.logIn(context, "reject@apps.test");
        final ActivityController<UserPermissionsRequestActivity> controller =
                Robolectric.buildActivity(UserPermissionsRequestActivity.class,
                        request("levelup://authorization?app_id=12&permission=create_orders"))
                        .setup();
        // The fragment must be loaded before recreate(), so the remaining steps run on the rebuilt
        // instance as after a rotation.
        TestSupport.waitFor(() -> null != fragment(controller.get()));
        final Activity activity = controller.recreate().get();
        countdown();

        // One default pointer at 0,0; the down and up carry FLAG_WINDOW_IS_OBSCURED, as when
        // another window covers this one.
        final MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties() };
        final MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
        for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            activity.findViewById(android.R.id.button1).dispatchTouchEvent(MotionEvent.obtain(0, 0,
                    action, 1, properties, coords, 0, 0, 1, 1, 0, 0,
                    InputDevice.SOURCE_TOUCHSCREEN, MotionEvent.FLAG_WINDOW_IS_OBSCURED));
        }
        // Idling shows the toast posted for the ignored touch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("For your safety, LevelUp ignored a touch while the screen was covered.",
                ShadowToast.getTextOfLatestToast());
        // The obscured touch did not accept, so the activity keeps running and the request still
        // waits.
        assertFalse(activity.isFinishing());
        assertEquals(ResponseStatus.OK, pendingStatus());

        // button2 rejects: the result is RESULT_CANCELED and the request is gone from the service.
        activity.findViewById(android.R.id.button2).performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(ResponseStatus.ERROR_NOT_FOUND, pendingStatus());
    }

    @Test
    public void unknownAppShowsTheServiceErrorWithRetry() throws Exception {
        TestSupport.logIn(context, "unknown@apps.test");
        // App id 99 is one the service does not know, so a retrying error dialog, tagged with its
        // class name, appears and no permissions fragment is added.
        final SherlockFragmentActivity activity = Robolectric.buildActivity(
                UserPermissionsRequestActivity.class,
                request("levelup://authorization?app_id=99&permission=read_qr_code")).setup().get();
        TestSupport.waitFor(() -> null != activity.getSupportFragmentManager()
                .findFragmentByTag(RequestRetryingErrorDialogFragment.class.getName()));
        assertEquals(null, fragment(activity));
    }

    @Test
    public void codeScreenShowsTheUsersPendingRequestToAnswer() throws Exception {
        final AccessToken user = TestSupport.logIn(context, "pending@apps.test");
        final JsonObject card = new JsonObject();
        card.addProperty("number", "4111111111111111");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2040);
        // The code screen needs a card for the user, and the pending request is created straight
        // in the store with an app_id and a permission_keynames array.
        LevelUpApiStandIn.getInstance().getStore().addCard(user.getUserId(), card);
        final JsonObject body = new JsonObject();
        body.addProperty("app_id", 12);
        final JsonArray keynames = new JsonArray();
        keynames.add("read_qr_code");
        body.add("permission_keynames", keynames);
        LevelUpApiStandIn.getInstance().getStore().createPermissionsRequest(user.getUserId(), body);

        final Activity code = Robolectric.buildActivity(
                com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        // One-element array, so the polling lambda can keep the matching intent.
        final Intent[] launch = new Intent[1];
        TestSupport.waitFor(() -> {
            // Every poll drains all activities started so far and keeps the permissions request
            // launch.
            for (Intent next; null != (next = shadowOf(code).getNextStartedActivity());) {
                if ("com.meldelia.levelup.intent.action.LEVELUP_ACTIVITY_PERMISSIONS_REQUEST"
                        .equals(next.getAction())) {
                    launch[0] = next;
                }
            }
            return null != launch[0];
        });
        // The launch resolves to PermissionsRequestActivity, a different activity from the one
        // tested above.
        assertEquals(PermissionsRequestActivity.class.getName(), context.getPackageManager()
                .resolveActivity(launch[0], 0).activityInfo.name);

        final Activity activity = Robolectric
                .buildActivity(PermissionsRequestActivity.class, launch[0]).setup().get();
        countdown();
        activity.findViewById(android.R.id.button1).performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Accepting answered the pending request, so none remains.
        assertEquals(ResponseStatus.ERROR_NOT_FOUND, pendingStatus());
    }

    /**
     * Every request carries the mobile app identifier extra; tests remove other parts to make
     * malformed ones.
     */
    private Intent request(final String uri) {
        return new Intent("com.meldelia.levelup.core.ACTION_REQUEST_PERMISSIONS", Uri.parse(uri))
                .putExtra(EXTRA_MOBILE_APP_IDENTIFIER, "com.example.widget");
    }

    private static Activity shown(final Intent intent) throws Exception {
        final SherlockFragmentActivity activity = Robolectric
                .buildActivity(UserPermissionsRequestActivity.class, intent).setup().get();
        // The fragment appears once the request loads; the looper is then idled so its posted work
        // fills the views.
        TestSupport.waitFor(() -> null != fragment(activity));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PermissionsRequestFragment fragment(final Activity activity) {
        // Found by its class-name tag, so null until the fragment has been added.
        return (PermissionsRequestFragment) ((SherlockFragmentActivity) activity)
                .getSupportFragmentManager()
                .findFragmentByTag(PermissionsRequestFragment.class.getName());
    }

    private static String text(final Activity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the countdown run out. */
    private static void countdown() {
        // idleFor moves the looper's clock on four seconds and runs every delayed message that
        // falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Uses the app's own client and cached access token, so it asks about the logged-in user's
     * pending request.
     */
    private ResponseStatus pendingStatus() {
        return ApiClient.getInstance(context).send(
                new PermissionsRequestBuilder(context, new AccessTokenCacheRetriever())
                        .buildRequest()).status;
    }

    private static String currentUserWith(final String token) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL(
                LevelUpApiStandIn.getInstance().getBaseUrl() + "/v14/user").openConnection();
        // The header carries the token after the word token and a space; any status other than 200
        // fails the test.
        connection.setRequestProperty("Authorization", "token " + token);
        assertEquals(200, connection.getResponseCode());
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
