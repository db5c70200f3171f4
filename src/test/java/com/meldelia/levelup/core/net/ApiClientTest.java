/*
 * Checks ApiClient sending requests to the API that TestSupport starts before each test and stops
 * after it, and checks the JSON factories parsing the response bodies. The token tests hinge on
 * TestSupport.logIn storing an access token that AccessTokenCacheRetriever then reads. With a
 * token, the current-user request returns the logged-in email; without one, the response carries
 * ERROR_LOGIN_REQUIRED and an unauthorized error. Paging is checked by sending the first
 * response's next-page URL back as a request URI. The last test parses a location object straight
 * from a literal and sends no request.
 */
package com.meldelia.levelup.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.ApiClient;
import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RobolectricTestRunner supplies the application context and android.net.Uri that ApiClient and
 * LevelUpRequest need when run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Paired with stopStandIn in tearDown, which JUnit runs even when a test fails.
        TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void currentUserRoundTripsWithTheStoredToken() throws Exception {
        // logIn puts a token where AccessTokenCacheRetriever finds it; without this call the same
        // request is refused, as the next test shows.
        TestSupport.logIn(context, "round@trip.test");
        final LevelUpResponse response = ApiClient.getInstance(context).send(
                new FacebookRequestBuilder(context, new AccessTokenCacheRetriever()).buildRequest());
        assertEquals(ResponseStatus.OK, response.status);
        final User user = new UserJsonFactory().from(new JSONObject(response.body));
        assertEquals("round@trip.test", user.getEmail());
    }

    @Test
    public void requestWithoutStoredTokenIsRefusedWithErrors() {
        // No logIn here, so the retriever finds no token; the test expects the refusal status, an
        // error coded unauthorized first in the list, and no paging link.
        final LevelUpResponse response = ApiClient.getInstance(context).send(
                new FacebookRequestBuilder(context, new AccessTokenCacheRetriever()).buildRequest());
        assertEquals(ResponseStatus.ERROR_LOGIN_REQUIRED, response.status);
        assertEquals("unauthorized", response.errors.get(0).getCode());
        assertNull(response.getNextPageUrl());
    }

    @Test
    public void placesArePagedThroughTheNextLinkNearestFirst() throws Exception {
        // Asks for three locations per page near the given point; page one is expected to hold
        // three with id 11 first, and page two the one place left.
        final Map<String, String> query = new HashMap<String, String>();
        query.put("lat", "42.3576");
        query.put("lng", "-71.0590");
        query.put("per_page", "3");
        final LevelUpResponse first = ApiClient.getInstance(context).send(new LevelUpRequest(
                context, HttpMethod.GET, "v14", "locations", query, null));
        final List<Location> firstPage = new LocationJsonFactory().fromList(new JSONArray(first.body));
        assertEquals(3, firstPage.size());
        assertEquals(11, firstPage.get(0).getId());
        assertNotNull(first.getNextPageUrl());

        // The second request passes no query map, so anything it needs must come from the link
        // itself; a null link on that page ends the paging.
        final LevelUpResponse second = ApiClient.getInstance(context).send(new LevelUpRequest(
                context, HttpMethod.GET, Uri.parse(first.getNextPageUrl()), null));
        assertEquals(1, new LocationJsonFactory().fromList(new JSONArray(second.body)).size());
        assertNull(second.getNextPageUrl());
    }

    @Test
    public void placeWithoutOptionalFieldsParses() throws Exception {
        // Extended address is left out and phone is JSON null; both are expected to come back as
        // null rather than stop the parse.
        final Location place = new LocationJsonFactory().from(new JSONObject(
                "{\"id\":7,\"merchant_id\":1,\"merchant_name\":\"Kiosk\",\"latitude\":1.5,"
                        + "\"longitude\":2.5,\"phone\":null}"));
        assertEquals("Kiosk", place.getMerchantName());
        assertNull(place.getExtendedAddress());
        assertNull(place.getPhone());
    }
}
