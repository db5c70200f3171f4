package com.meldelia.levelup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.ConnectionUris;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.json.JSONObject;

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
        return LevelUpApiStandIn.start(LevelUpApiStandIn.DEFAULT_PORT);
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
        context.getContentResolver().insert(ConnectionUris.getContentUri(context),
                ConnectionUris.toContentValues(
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
}
