package com.meldelia.levelup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Shared test set-up: the web API stand-in at the address the app's settings name, a user
 * signed up there and stored as logged in, and waiting for work that runs off the main thread.
 */
public final class TestSupport {

    public static final String PASSWORD = "secret123";

    private TestSupport() {
    }

    /**
     * Starts a fresh stand-in on the port of the app's {@code levelup_api_authority} setting.
     */
    public static LevelUpApiStandIn startStandIn() {
        return startStandIn(LevelUpApiStandIn.loadSeed(null));
    }

    /**
     * Starts a fresh stand-in with the given seed, once no earlier work runs in the background.
     */
    public static LevelUpApiStandIn startStandIn(final JsonObject seed) {
        awaitBackgroundWork();
        return LevelUpApiStandIn.start(LevelUpApiStandIn.DEFAULT_PORT, seed);
    }

    /**
     * Waits for the work the test left running in the background while the stand-in still
     * answers it, then stops the stand-in; call it when a test ends.
     */
    public static void stopStandIn() {
        awaitBackgroundWork();
        LevelUpApiStandIn.stop();
        awaitBackgroundWork();
    }

    /**
     * Waits until no thread but this one runs the app's code or its tasks and loaders. Robolectric
     * hands a content provider call made after a test has ended to the provider of the next test,
     * so work left running would write one test's data (a user's payment token, say) into the
     * next test's database, or hold it locked while the next test opens it.
     */
    public static void awaitBackgroundWork() {
        final long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            quiet = busyThreads().isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        final List<String> busy = busyThreads();
        assertTrue("background work still running: " + busy, busy.isEmpty());
    }

    /**
     * Runs the main looper and waits for the work it starts in the background, until neither has
     * anything left to do: the screens have done all they do without the user.
     */
    public static void settle() {
        final long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            awaitBackgroundWork();
        } while (!shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end);
        assertTrue("the main looper keeps getting work", shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static List<String> busyThreads() {
        final List<String> busy = new ArrayList<String>();
        for (final Map.Entry<Thread, StackTraceElement[]> thread
                : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (final StackTraceElement frame : thread.getValue()) {
                final String name = frame.getClassName();
                if ((name.startsWith("com.meldelia.levelup.")
                        && !name.startsWith("com.meldelia.levelup.stubs."))
                        || name.startsWith("android.os.AsyncTask$")
                        || name.startsWith("android.support.v4.content.ModernAsyncTask$")) {
                    busy.add(thread.getKey().getName() + " at " + frame);
                    break;
                }
            }
        }
        return busy;
    }

    /**
     * Signs a user up at the stand-in and stores its access token and user in the provider, as
     * the login screen does.
     */
    public static AccessToken logIn(final Context context, final String email) throws Exception {
        final LevelUpApiStandIn standIn = LevelUpApiStandIn.getInstance();
        final JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", PASSWORD);
        user.addProperty("first_name", "Test");
        user.addProperty("last_name", "User");
        user.addProperty("api_key", context.getString(AppResourceIds.levelup_api_key));
        final JsonObject created = standIn.getStore().signUp(user);
        final JsonObject credentials = new JsonObject();
        credentials.addProperty("username", email);
        credentials.addProperty("password", PASSWORD);
        credentials.addProperty("api_key", context.getString(AppResourceIds.levelup_api_key));
        final JsonObject token = standIn.getStore().login(credentials);
        final AccessToken accessToken = new AccessToken(token.get("access_token").getAsString(),
                null, token.get("user_id").getAsLong());
        context.getContentResolver().insert(AccessTokenUri.getContentUri(context),
                AccessTokenUri.toContentValues(accessToken));
        context.getContentResolver().insert(UserContentHelper.getContentUri(context),
                UserContentHelper.toContentValues(
                        new UserJsonFactory().from(new JSONObject(created.toString()))));
        return accessToken;
    }

    /**
     * Runs the main looper until the condition holds, while background work goes on; fails
     * after ten seconds.
     */
    public static void waitFor(final Callable<Boolean> condition) throws Exception {
        final long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /**
     * Waits until the activity shows text in the view with the id, and returns that view.
     */
    public static TextView waitForText(final Activity activity, final int id) throws Exception {
        waitFor(() -> {
            final View view = activity.findViewById(id);
            return view instanceof TextView && view.isShown()
                    && ((TextView) view).getText().length() > 0;
        });
        return (TextView) activity.findViewById(id);
    }
}
