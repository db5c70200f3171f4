/*
 * Robolectric tests for the app's provider-backed storage and loaders: row counts read through a
 * "_count" projection, clearAll wiping both tables and preferences, insertOrUpdate replacing a row
 * by key, the nearby-location loader's filter, order and limit, and a worker fragment whose
 * fetched user lands in the provider, where UserLoader reads it. The count helper runs one query
 * per call. load blocks on TestSupport.waitFor until a loader delivers its first result. After
 * every test, tearDown stops the API that TestSupport.startStandIn may have started.
 */
package com.meldelia.levelup.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.Loader;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.callback.UserRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentQueryHelperTest {

    /**
     * Robolectric builds a fresh application for each test, so tables and preferences written in
     * one test start empty in the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, including those that never call startStandIn.
        TestSupport.stopStandIn();
    }

    @Test
    public void countsRowsAndClearAllEmptiesEveryTable() {
        final Uri tokens = AccessTokenUri.getContentUri(context);
        // The token table starts with no rows.
        assertEquals(0, count(tokens));
        context.getContentResolver().insert(tokens,
                AccessTokenUri.toContentValues(new AccessToken("a", null, 1L)));
        context.getContentResolver().insert(tokens,
                AccessTokenUri.toContentValues(new AccessToken("b", null, 2L)));
        // Two inserts leave one row, because the token table holds a single access token.
        assertEquals("one token is kept", 1, count(tokens));
        // A preference is stored as well, so the test proves clearAll reaches preferences and not
        // only tables.
        PreferenceStore.putValue(context, false, "key", "value");

        ContentQueryHelper.clearAll(context);

        assertEquals(0, count(tokens));
        // Null here is the default passed in, so the key is gone.
        assertNull(PreferenceStore.getValue(context, "key", null));
    }

    @Test
    public void upsertReplacesTheRowWithTheSameKey() {
        final Uri users = UserContentHelper.getContentUri(context);
        // The two users differ only in email, so they share the key column value and the second
        // call must update the first row instead of adding one.
        ContentProviderUtils.insertOrUpdate(context, users,
                UserContentHelper.toContentValues(user("old@mail.test")), UserContentHelper.COLUMN_ID);
        ContentProviderUtils.insertOrUpdate(context, users,
                UserContentHelper.toContentValues(user("new@mail.test")), UserContentHelper.COLUMN_ID);
        assertEquals(1, count(UserContentHelper.getCountUri(context)));
        // Only the email column is requested, so index 0 is that column; it must hold the second
        // address.
        final Cursor cursor = context.getContentResolver().query(users,
                new String[] {UserContentHelper.COLUMN_EMAIL}, null, null, null);
        cursor.moveToFirst();
        assertEquals("new@mail.test", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void nearbyPlacesComeNearestFirstWithinTheFilterAndLimit() throws Exception {
        final Uri places = LocationContentHelper.getContentUri(context);
        // All four places share longitude -71.0, so distance from (42.0, -71.0) depends on
        // latitude alone. Place 3 is nearest (0.001°) but has category 4 and is filtered out. Of
        // the category-3 places, 2 (0.01°) beats 4 (0.1°), which beats 1 (0.2°), and a limit of 2
        // drops place 1.
        for (final Location place : Arrays.asList(place(1, 42.2, 3), place(2, 42.01, 3),
                place(3, 42.001, 4), place(4, 42.1, 3))) {
            // Keyed on "id", so each place is one row.
            ContentProviderUtils.insertOrUpdate(context, places,
                    LocationContentHelper.toContentValues(place), "id");
        }
        final List<ProximateLocation> nearby = load(new NearbyLocationLoader(context,
                CategoryFilter.whereClause("categories"), CategoryFilter.whereArgs(3), 42.0, -71.0, 2));
        assertEquals(2, nearby.size());
        assertEquals(2, nearby.get(0).location.getId());
        assertEquals(4, nearby.get(1).location.getId());
        // 0.01° of latitude is about 111.2 km × 0.01 ≈ 1112 m; the 10 m tolerance allows for the
        // exact distance formula.
        assertEquals(1112f, nearby.get(0).distance, 10f);
    }

    @Test
    public void workerResultLandsInTheProviderAndReachesTheLoader() throws Exception {
        TestSupport.startStandIn();
        TestSupport.logIn(context, "worker@mail.test");
        // The user table is emptied after login, so the single row waited for below can only come
        // from the worker.
        context.getContentResolver().delete(UserContentHelper.getContentUri(context), null, null);
        final SherlockFragmentActivity activity =
                Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
        final com.meldelia.levelup.core.net.AbstractRequest request =
                new FacebookRequestBuilder(context, new AccessTokenCacheRetriever()).buildRequest();

        LevelUpWorkerFragment.attach(activity.getSupportFragmentManager(), request,
                new UserRefreshCallback(request, Preconditions.tagFor(UserRefreshCallback.class)),
                UserContentHelper.getContentUri(context), null, null);

        // The test never waits on the fragment itself; it polls the provider's count until the
        // worker's user row appears.
        TestSupport.waitFor(() -> count(UserContentHelper.getCountUri(context)) == 1);
        // A loader reading the same table returns the user whose email was used to log in.
        assertEquals("worker@mail.test", load(new UserLoader(context)).getEmail());
    }

    /**
     * Asks the provider for the "_count" projection and reads the number from the first row. The
     * cursor is closed before returning.
     */
    private int count(final Uri uri) {
        final Cursor cursor = context.getContentResolver().query(uri, new String[] {"_count"},
                null, null, null);
        cursor.moveToFirst();
        final int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Turns an asynchronous Loader into a blocking call. The listener is registered before
     * startLoading so no delivery is missed, and the wait ends on the first result. Later
     * deliveries are still added to the list but are ignored.
     */
    private static <D> D load(final Loader<D> loader) throws Exception {
        final List<D> results = new ArrayList<D>();
        loader.registerListener(0, new Loader.OnLoadCompleteListener<D>() {
            @Override
            public void onLoadComplete(final Loader<D> l, final D data) {
                results.add(data);
            }
        });
        loader.startLoading();
        TestSupport.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    /**
     * Every field but the email is fixed, so two calls differ only in email.
     */
    private static User user(final String email) {
        return new User(null, false, false, email, null, "A", null, new MonetaryValue(500), 7,
                "B", 2, 3, new MonetaryValue(100));
    }

    /**
     * Each place has one category and the same longitude, so only latitude sets its distance.
     */
    private static Location place(final long id, final double latitude, final long category) {
        return new Location(Collections.singletonList(category), null, null, id, latitude, "L",
                -71.0, 9, "Merchant" + id, "Place " + id, null, null, null, "street");
    }
}
