package com.meldelia.levelup.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.ApiClient;
import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        LevelUpApiStandIn.stop();
    }

    @Test
    public void currentUserRoundTripsWithTheStoredToken() throws Exception {
        TestSupport.logIn(context, "round@trip.test");
        final LevelUpResponse response = ApiClient.getInstance(context).send(
                new FacebookRequestBuilder(context, new AccessTokenCacheRetriever()).buildRequest());
        assertEquals(ResponseStatus.OK, response.status);
        final User user = new UserJsonFactory().from(new JSONObject(response.body));
        assertEquals("round@trip.test", user.getEmail());
    }

    @Test
    public void requestWithoutStoredTokenIsRefusedWithErrors() {
        final LevelUpResponse response = ApiClient.getInstance(context).send(
                new FacebookRequestBuilder(context, new AccessTokenCacheRetriever()).buildRequest());
        assertEquals(ResponseStatus.ERROR_LOGIN_REQUIRED, response.status);
        assertEquals("unauthorized", response.errors.get(0).getCode());
        assertNull(response.getNextPageUrl());
    }
}
